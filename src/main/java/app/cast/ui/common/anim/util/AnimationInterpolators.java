package app.cast.ui.common.anim.util;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/** The easing curves of the highlight animations. */
public final class AnimationInterpolators {
    /** Material's standard curve: quick start, slow end. */
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    /** Starts at full speed and slows down, for the pulse. */
    public static final TimeInterpolator PULSE_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    /**
     * Holds constants only; each PathInterpolator takes the x and y of two cubic Bezier control
     * points between (0,0) and (1,1).
     */
    private AnimationInterpolators() {
    }
}
