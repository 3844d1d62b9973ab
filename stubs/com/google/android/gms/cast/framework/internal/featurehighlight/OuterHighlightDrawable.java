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
    public final Paint Wwwwwwwwwwwwwwwwwwwwwwwwwwwww = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The target's bounds. */
    public final Rect Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_4 = new Rect();
    /** The text's bounds. */
    public final Rect Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww_4 = new Rect();
    /** Closer than this to the top or bottom edge, the disc is centred on the target. */
    public final float Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /** How far the disc reaches past the farthest point it covers. */
    public final float Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /** The alpha the disc is shown at. */
    public final int Wwwwwwwwwwwwwwwwwwwwww;
    /** The centre. */
    public float Wwwwwwwwwwwwwwwwwwwwwwwwww_2;
    public float Wwwwwwwwwwwwwwwwwwwwwwwww;
    /** The radius. */
    public float Wwwwwwwwwwwwwwwwwwwwwwwwwwww;
    public float scale = 1.0f;
    public float translationX;
    public float translationY;

    public OuterHighlightDrawable(Context context) {
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.setColor(colors.getColor(0, Color.BLUE));
        colors.recycle();
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.setAlpha(244);
        Wwwwwwwwwwwwwwwwwwwwww = Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.getAlpha();
        Resources resources = context.getResources();
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = resources.getDimension(R.dimen.cast_libraries_material_featurehighlight_center_threshold);
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = resources.getDimension(R.dimen.cast_libraries_material_featurehighlight_outer_padding);
    }

    /** The distance from the point to the rect's farthest corner. */
    public static float Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(float x, float y, Rect rect) {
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
        canvas.drawCircle(Wwwwwwwwwwwwwwwwwwwwwwwwww_2 + translationX, Wwwwwwwwwwwwwwwwwwwwwwwww + translationY, Wwwwwwwwwwwwwwwwwwwwwwwwwwww * scale, Wwwwwwwwwwwwwwwwwwwwwwwwwwwww);
    }

    @Override
    public int getAlpha() {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwww.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
