package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.elrevo.player.R;

/** Stand-in for the feature highlight's inner zone: a white disc over the target and a fading pulse ring. */
public class InnerZoneDrawable extends Drawable {
    /** The target's bounds. */
    public final Rect targetBounds = new Rect();
    /** The smallest radius. */
    public final float minRadius;
    /** The centre. */
    public float centerX;
    public float centerY;
    /** The radius. */
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float scale = 1.0f;
    public float pulseScale;
    public float pulseAlpha;

    public InnerZoneDrawable(Context context) {
        paint.setColor(Color.WHITE);
        pulsePaint.setColor(Color.WHITE);
        minRadius = context.getResources().getDimension(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setPulseScale(float pulseScale) {
        this.pulseScale = pulseScale;
        invalidateSelf();
    }

    public void setPulseAlpha(float pulseAlpha) {
        this.pulseAlpha = pulseAlpha;
        invalidateSelf();
    }

    /** Swells the zone a little while it fades out, in 200 ms. */
    public Animator createExitAnimator() {
        return ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scale", scale, 1.1f),
                PropertyValuesHolder.ofInt("alpha", getAlpha(), 0)).setDuration(200L);
    }

    @Override
    public void draw(Canvas canvas) {
        if (pulseAlpha > 0.0f) {
            pulsePaint.setAlpha((int) (pulseAlpha * paint.getAlpha()));
            canvas.drawCircle(centerX, centerY, radius * pulseScale, pulsePaint);
        }
        canvas.drawCircle(centerX, centerY, radius * scale, paint);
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
