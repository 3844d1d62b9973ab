/*
 * Checks the cast intro overlay and its FeatureHighlightView inside a real activity. setUp adds a
 * 40×40 target and the overlay to the window, and place moves the target and runs layout. Tests
 * then read text placement, highlight geometry, touch routing and the show, pulse and exit
 * animators.
 */
package app.cast.media.widget.intro.ui;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import app.cast.ui.common.widget.core.feature.highlight.*;
import app.cast.ui.framework.internal.media.widget.highlight.ShowAnimationLayoutListener;
import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

import com.google.android.gms.cast.framework.internal.featurehighlight.OuterHighlightDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroOverlayTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View target = new View(activity);
    private final TextView text = new TextView(activity);
    private final IntroOverlay overlay = new IntroOverlay(activity);
    private final FeatureHighlightView view = overlay.highlightView;
    private final List<String> log = new ArrayList<>();
    private final HighlightCallback callback = new HighlightCallback() {
        public void onTap() { log.add("tap"); }
        public void dismiss() { log.add("dismiss"); }
    };

    @Before
    public void setUp() {
        // Pauses Choreographer frame callbacks, so animators can be started and checked without
        // progressing on their own while the looper is idled.
        ShadowChoreographer.setPaused(true);
        FrameLayout root = new FrameLayout(activity);
        root.addView(target, new FrameLayout.LayoutParams(40, 40));
        activity.setContentView(root);
        text.setText("Touch to cast media to your TV");
        view.addView(text);
        // The positioner hands back the text view as the view the layout helper places.
        view.positioner = new HighlightView() {
            public View asView() { return text; }
            public void setText(CharSequence header, CharSequence body) { }
        };
        view.targetView = target;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay);
        overlay.showing = true;
        overlay.listener = () -> log.add("closed");
        place(240, 60);
    }

    /**
     * Sets the target's margins, requests layout on the target and the highlight view, then idles
     * the main looper for 20 ms so the layout pass runs before any assertion.
     */
    private void place(int left, int top) {
        ((FrameLayout.LayoutParams) target.getLayoutParams()).setMargins(left, top, 0, 0);
        target.requestLayout();
        view.requestLayout();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, which the gesture detector treats as a
     * tap.
     */
    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void textGoesToTheSideWithMoreRoomAndStaysInside() {
        FeatureHighlightLayout layout = view.layoutHelper;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 20);
        text.setLayoutParams(params);
        // With width 100 and target centre 300, centring alone gives 250, and the text shifts 24
        // toward the side with more room: 300 - 50 - 24 = 226. At centre 100 it shifts the other
        // way: 100 - 50 + 24 = 74.
        assertEquals(300 - 50 - 24, layout.calculateTextLeft(text, 0, 400, 100, 300));
        assertEquals(100 - 50 + 24, layout.calculateTextLeft(text, 0, 400, 100, 100));
        params.rightMargin = 10;
        // At centre 390 the shifted left edge 316 would end at 416, past 400 minus the right
        // margin 10. So the text is clamped to 400 - 10 - 100 = 290.
        assertEquals(400 - 110, layout.calculateTextLeft(text, 0, 400, 100, 390));
        params.leftMargin = 8;
        // At centre 20 the shifted position -6 is clamped to the left margin 8.
        assertEquals(8, layout.calculateTextLeft(text, 0, 400, 100, 20));
    }

    @Test
    public void laysOutHighlightAroundTargetAndTextBeside() {
        view.setVisibility(View.VISIBLE);
        place(240, 60);
        assertEquals(240, view.targetRect.left);
        // The target spans y 60 to 100 with centre y 80, and the text goes below it at 80 + 40 +
        // 16 = 136.
        assertEquals(80 + 40 + 16, text.getTop());
        assertTrue(text.getLeft() < 260 - text.getWidth() / 2 && text.getRight() <= 320);
        OuterHighlightDrawable outer = view.outerHighlight;
        assertEquals(260, outer.centerX, 0);
        assertEquals(80, outer.centerY, 0);
        // The outer radius reaches the farthest corner of the text bounds from the centre (260,
        // 80), plus 20.
        assertEquals(OuterHighlightDrawable.farthestCornerDistance(260, 80, view.layoutHelper.textBounds) + 20,
                outer.radius, 0.01);
        assertEquals(40, view.innerZone.radius, 0);

        // Near the bottom-left the target centre is (40, 280), so the text goes above it, with its
        // bottom at 280 - 40 - 16 = 224.
        place(20, 260);
        assertEquals(280 - 40 - 16, text.getBottom());
        assertTrue(text.getLeft() > 40 - text.getWidth() / 2);
        // Here the outer highlight centre follows the text bounds, 44 to the right of their
        // centre, instead of the target centre.
        assertEquals(view.layoutHelper.textBounds.exactCenterX() + 44, outer.centerX, 0);
    }

    @Test
    public void zeroSizedTargetDrawsOnlyTheHighlight() {
        target.getLayoutParams().width = 0;
        place(240, 60);
        // A zero-width target must still draw without throwing.
        view.onDraw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tapInsideReachesTargetAndOutsideDismisses() {
        view.setVisibility(View.VISIBLE);
        place(240, 60);
        view.listener = callback;
        view.targetGestureDetector = new GestureDetectorCompat(activity, new TapGestureListener(target, callback));
        target.setOnClickListener(v -> log.add("click"));
        // A tap inside the target reaches its click listener. At (250, 120), below the target, it
        // reaches onTap, and at (5, 465) it dismisses.
        tap(250, 70);
        tap(250, 120);
        tap(5, 465);
        assertEquals(List.of("click", "tap", "dismiss"), log);
    }

    @Test
    public void showAnimationRunsOnceOnFirstLayoutThenPulses() {
        view.setVisibility(View.INVISIBLE);
        view.addOnLayoutChangeListener(new ShowAnimationLayoutListener(view));
        // The first layout makes the invisible view visible and starts the show animator.
        place(240, 60);
        assertEquals(View.VISIBLE, view.getVisibility());
        Animator show = view.currentAnimator;
        assertTrue(show.isStarted());
        place(240, 60);
        // A second layout does not replace the running show animator.
        assertSame(show, view.currentAnimator);
        show.end();
        // Ending the show animator replaces it with a started pulse animator.
        assertNotSame(show, view.currentAnimator);
        assertTrue(view.currentAnimator.isStarted());
    }

    @Test
    public void bothExitsAnimateThenRemoveOverlayAndTellListener() {
        FeatureHighlightAnimator animator = new FeatureHighlightAnimator(overlay);
        // Runs the tap exit and the dismiss exit in turn. Between rounds it restores the overlay's
        // fields and re-adds it to the decor view.
        for (boolean tap : new boolean[]{true, false}) {
            overlay.showing = true;
            overlay.activity = activity;
            overlay.listener = () -> log.add("closed");
            view.setVisibility(View.VISIBLE);
            new PulseAnimationListener(view).onAnimationEnd(null);
            Animator pulse = view.currentAnimator;
            if (tap) {
                animator.onTap();
            } else {
                animator.dismiss();
            }
            // Either exit stops the pulse at once, but the overlay stays attached until the exit
            // animator ends.
            assertFalse(pulse.isStarted());
            assertSame(activity.getWindow().getDecorView(), overlay.getParent());
            view.currentAnimator.end();
            // Ending the exit animator removes the overlay, hides the view, drops the animator,
            // clears showing and tells the listener.
            assertNull(overlay.getParent());
            assertEquals(View.GONE, view.getVisibility());
            assertNull(view.currentAnimator);
            assertFalse(overlay.showing);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay);
        }
        // A further dismiss after both exits leaves the log at exactly two "closed" entries.
        animator.dismiss();
        assertEquals(List.of("closed", "closed"), log);
    }
}
