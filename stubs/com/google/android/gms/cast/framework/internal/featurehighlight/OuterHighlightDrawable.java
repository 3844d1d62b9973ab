package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.elrevo.player.R;

/** Stand-in for the feature highlight's outer circle: a translucent disc in the theme's primary colour. */
public class OuterHighlightDrawable extends Drawable {
    /** The paint of the disc. */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The target's bounds. */
    public final Rect targetBounds = new Rect();
    /** The text's bounds. */
    public final Rect textBounds = new Rect();
    /** Closer than this to the top or bottom edge, the disc is centred on the target. */
    public final float centerThreshold;
    /** How far the disc reaches past the farthest point it covers. */
    public final float outerPadding;
    /** The alpha the disc is shown at. */
    public final int fullAlpha;
    /** The centre. */
    public float centerX;
    public float centerY;
    /** The radius. */
    public float radius;
    public float scale = 1.0f;
    public float translationX;
    public float translationY;

    public OuterHighlightDrawable(Context context) {
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        paint.setColor(colors.getColor(0, Color.BLUE));
        colors.recycle();
        paint.setAlpha(244);
        fullAlpha = paint.getAlpha();
        Resources resources = context.getResources();
        centerThreshold = resources.getDimension(R.dimen.cast_libraries_material_featurehighlight_center_threshold);
        outerPadding = resources.getDimension(R.dimen.cast_libraries_material_featurehighlight_outer_padding);
    }

    /** The distance from the point to the rect's farthest corner. */
    public static float farthestCornerDistance(float x, float y, Rect rect) {
        float dx = Math.max(Math.abs(x - rect.left), Math.abs(x - rect.right));
        float dy = Math.max(Math.abs(y - rect.top), Math.abs(y - rect.bottom));
        return (float) Math.hypot(dx, dy);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        invalidateSelf();
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX + translationX, centerY + translationY, radius * scale, paint);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
