/*
 * Draws a feature highlight over a target view: an outer circle and an inner circle from two
 * drawables, then a copy of the target repainted in the outer circle's colour, with a positioner
 * view placed above or below the target. onLayout must run first, since it turns the target's
 * window position into targetRect, lays out the positioner through layoutHelper, and sets the
 * centres and radii of both drawables. onDraw and onTouchEvent then read targetRect, and
 * targetView must be set before either layout or draw. A touch that starts inside the target goes
 * to the target, and any other touch goes to a gesture detector whose OutsideTapListener may call
 * the listener's dismiss.
 */
package app.mediaplayer.client.cast.mobile.main.ui.featurehighlight;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.cast.framework.internal.featurehighlight.InnerZoneDrawable;
import com.google.android.gms.cast.framework.internal.featurehighlight.OuterHighlightDrawable;

import app.cast.ui.common.widget.core.feature.highlight.FeatureHighlightLayout;
import app.cast.ui.common.widget.core.feature.highlight.HighlightCallback;
import app.cast.ui.common.widget.core.feature.highlight.HighlightView;
import app.mediaplayer.client.cast.mobile.main.R;

public final class FeatureHighlightView extends ViewGroup {

    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture, so every later event of the
     * gesture is routed the same way.
     */
    public boolean touchInside;
    /**
     * Scratch array reused by onLayout, and afterwards it holds the target's offset from this
     * view.
     */
    public final int[] location = new int[2];
    /**
     * Target bounds in this view's coordinates, written by onLayout and read by onDraw and
     * onTouchEvent.
     */
    public final Rect targetRect = new Rect();
    public final Rect viewBounds = new Rect();
    public final GestureDetectorCompat gestureDetector;
    /**
     * Optional, and when set it sees each in-target event before targetView does.
     */
    public GestureDetectorCompat targetGestureDetector;
    public final InnerZoneDrawable innerZone;
    public final OuterHighlightDrawable outerHighlight;
    public final FeatureHighlightLayout layoutHelper;
    public HighlightView positioner;
    public Animator currentAnimator;
    public View targetView;
    public HighlightCallback listener;

    public FeatureHighlightView(Context context) {
        super(context);

        setId(R.id.cast_featurehighlight_view);
        // A ViewGroup skips onDraw by default, so without this the drawables and target copy would
        // never be drawn.
        setWillNotDraw(false);

        innerZone = new InnerZoneDrawable(context);
        // With this view as callback, a call to invalidateSelf on the drawable redraws the view,
        // and verifyDrawable accepts it.
        innerZone.setCallback(this);

        outerHighlight = new OuterHighlightDrawable(context);
        outerHighlight.setCallback(this);

        layoutHelper = new FeatureHighlightLayout(this);

        gestureDetector = new GestureDetectorCompat(context, new OutsideTapListener(this));
        // With long press off, a press held in place outside the target still ends in
        // onSingleTapUp.
        gestureDetector.setIsLongpressEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Only margin params are accepted, and all three generate methods below build them.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        outerHighlight.draw(canvas);
        innerZone.draw(canvas);

        if (targetView == null) throw new IllegalStateException(
                "Neither target view nor drawable was set");

        ViewParent parent = targetView.getParent();

        // A detached target, or one with zero width or height, is skipped, leaving only the two
        // highlight drawables.
        if (parent != null && targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            // A new bitmap the size of the target is allocated on every draw.
            Bitmap bitmap = Bitmap.createBitmap(
                    targetView.getWidth(),
                    targetView.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas buffer = new Canvas(bitmap);

            targetView.draw(buffer);

            // Only the RGB of the outer paint is used, and each pixel keeps its own alpha, so a
            // pixel with alpha 128 under colour 0xFF2196F3 becomes argb(128, 0x21, 0x96, 0xF3).
            int color = outerHighlight.paint.getColor();
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            // Repaint every visible pixel of the target in the highlight colour, keeping its alpha.
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    int col = bitmap.getPixel(x, y);
                    int alpha = Color.alpha(col);
                    if (alpha != 0) bitmap.setPixel(x, y, Color.argb(alpha, red, green, blue));
                }
            }

            // targetRect's top-left is relative to this view, so the recoloured copy lands exactly
            // over the real target.
            canvas.drawBitmap(bitmap, targetRect.left, targetRect.top, null);
        }

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View target = targetView;

        if (target == null) throw new IllegalStateException("Target view must be set before layout");

        ViewParent p = target.getParent();

        if (p != null) {
            int[] loc = location;
            // Compute the X/Y coordinates of the target relative to this view.
            target.getLocationInWindow(loc);
            int tx = loc[0];
            int ty = loc[1];
            getLocationInWindow(loc);
            // Subtracting this view's window position gives the target's offset, so a target at
            // (300, 500) and this view at (0, 80) give (300, 420).
            loc[0] = tx - loc[0];
            loc[1] = ty - loc[1];
        }

        // The size comes from the target's own width and height, so a zero-sized target gives an
        // empty rect.
        targetRect.set(
                location[0], location[1],
                location[0] + targetView.getWidth(),
                location[1] + targetView.getHeight()
        );

        viewBounds.set(left, top, right, bottom);

        outerHighlight.setBounds(viewBounds);
        innerZone.setBounds(viewBounds);

        FeatureHighlightLayout h = layoutHelper;

        Rect tr = targetRect;

        View overlay = h.anchor.positioner.asView();

        // An empty target or bounds collapses the positioner to a zero-size frame at the origin.
        if (tr.isEmpty() || viewBounds.isEmpty()) {
            overlay.layout(0, 0, 0, 0);
        } else {
            int tCenterY = tr.centerY();
            int tCenterX = tr.centerX();

            // A target above the middle gets the positioner below it, and any other target gets it
            // above.
            boolean targetTopHalf = tCenterY < viewBounds.centerY();

            int height = tr.height();

            // prmStart is the positioner's top edge, half the larger of the inner circle's
            // diameter and the target height below the target centre, plus the margin, so centre y
            // 200, innerRadius 40, height 60 and margin 16 give 200 + 80/2 + 16 = 256.
            int prmStart = tCenterY + Math.max(
                    h.innerRadius * 2, height) / 2 + h.innerMargin;

            if (targetTopHalf) {
                int availableHeight = viewBounds.bottom - prmStart;
                h.measureText(overlay, viewBounds.width(), availableHeight);
                int dispX = h.calculateTextLeft(
                        overlay, viewBounds.left, viewBounds.right, overlay.getMeasuredWidth(), tCenterX);
                overlay.layout(
                        dispX, prmStart,
                        dispX + overlay.getMeasuredWidth(), prmStart + overlay.getMeasuredHeight()
                );
            } else {
                // This mirrors the above-target case: positionerBottom is the positioner's bottom
                // edge, and the space offered runs from viewBounds.top down to it.
                int positionerBottom = tCenterY - Math.max(height, h.innerRadius * 2) / 2 - h.innerMargin;
                int availableHeight = positionerBottom - viewBounds.top;
                h.measureText(overlay, viewBounds.width(), availableHeight);
                int dispX = h.calculateTextLeft(
                        overlay, viewBounds.left, viewBounds.right, overlay.getMeasuredWidth(), tCenterX);
                overlay.layout(
                        dispX, positionerBottom - overlay.getMeasuredHeight(),
                        dispX + overlay.getMeasuredWidth(), positionerBottom
                );
            }
        }

        // The positioner's final frame becomes the text bounds that place the outer circle.
        h.textBounds.set(overlay.getLeft(), overlay.getTop(), overlay.getRight(), overlay.getBottom());

        OuterHighlightDrawable highlight = h.anchor.outerHighlight;
        Rect bounds = h.textBounds;

        highlight.targetBounds.set(tr);
        highlight.textBounds.set(bounds);

        float targetCenterX = tr.exactCenterX();
        float targetCenterY = tr.exactCenterY();

        Rect highlightBounds = highlight.getBounds();

        // margin is how far the target centre lies from the nearer of the top and bottom edges of
        // the highlight bounds.
        float margin = Math.min(targetCenterY - highlightBounds.top, highlightBounds.bottom - targetCenterY);

        // Near an edge the outer circle centres on the target, and otherwise it centres on the
        // positioner, moved sideways by a dimension offset that is added when the target is at or
        // left of the middle and subtracted when it is to the right.
        if (margin < highlight.centerThreshold) {
            highlight.centerX = targetCenterX;
            highlight.centerY = targetCenterY;
        } else {
            float centerX = highlightBounds.exactCenterX();

            if (targetCenterX <= centerX) {
                highlight.centerX = bounds.exactCenterX() + getResources().getDimension(R.dimen.cast_libraries_material_featurehighlight_center_horizontal_offset);
            } else {
                highlight.centerX = bounds.exactCenterX() - getResources().getDimension(R.dimen.cast_libraries_material_featurehighlight_center_horizontal_offset);
            }

            highlight.centerY = bounds.exactCenterY();
        }

        float padding = highlight.outerPadding;
        final float dist1 = OuterHighlightDrawable.farthestCornerDistance(
                highlight.centerX, highlight.centerY, tr);
        final float dist2 = OuterHighlightDrawable.farthestCornerDistance(
                highlight.centerX, highlight.centerY, bounds);
        // The outer radius is the farther of the target and positioner distances from the chosen
        // centre, plus the outer padding, so the circle covers both.
        highlight.radius = Math.max(dist1, dist2) + padding;

        highlight.invalidateSelf();

        InnerZoneDrawable zone = h.anchor.innerZone;

        zone.targetBounds.set(tr);

        // The inner circle centres on the target with a radius of half its larger side, but never
        // below minRadius, so a 120 by 60 target gives max(minRadius, 60).
        zone.centerX = zone.targetBounds.exactCenterX();
        zone.centerY = zone.targetBounds.exactCenterY();
        zone.radius = Math.max(
                zone.minRadius,
                Math.max(zone.targetBounds.width() / 2f,
                        zone.targetBounds.height() / 2f)
        );

        zone.invalidateSelf();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // resolveSize with the spec's own size returns that size in every mode, so this view fills
        // what it is offered, and children are not measured here, since the positioner is measured
        // in onLayout.
        int mw = resolveSize(w, widthMeasureSpec);
        int mh = resolveSize(h, heightMeasureSpec);

        setMeasuredDimension(mw, mh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Coordinates are truncated to whole pixels before the hit test.
            touchInside = targetRect.contains((int) event.getX(), (int) event.getY());
        }

        if (touchInside) {
            if (targetGestureDetector != null) {
                targetGestureDetector.onTouchEvent(event);

                // The target receives the release as a cancel.
                if (action == MotionEvent.ACTION_UP) {
                    // Only targetView gets the copy, because targetGestureDetector has already
                    // seen the real ACTION_UP, and without a targetGestureDetector no cancel is
                    // made.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);

                    event = cancel;
                }
            }

            // A target with no parent gets no events, but they are still consumed.
            if (targetView.getParent() != null) targetView.onTouchEvent(event);
        } else {
            gestureDetector.onTouchEvent(event);
        }

        // Every event is consumed, so views under the overlay receive no touches while it is
        // shown.
        return true;
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == innerZone || who == outerHighlight || who == null;
    }
}
