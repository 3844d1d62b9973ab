/*
 * Loops an animator by restarting it from onAnimationEnd, unless a cancel was seen first.
 */
package app.cast.ui.common.anim.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Starts the animation again each time it ends, until it is cancelled. */
public final class RepeatAnimationListener extends AnimatorListenerAdapter {
    public final Animator animator;
    public boolean cancelled;

    public RepeatAnimationListener(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationCancel before onAnimationEnd, so this flag stops that end from
        // restarting; it is never reset.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animator.start();
        }
    }
}
