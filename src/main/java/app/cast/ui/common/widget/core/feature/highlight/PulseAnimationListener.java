/*
 * When the animation it listens to ends, builds a repeating pulse on the view's inner-zone
 * drawable and starts it as the view's currentAnimator. Each cycle waits 500 ms, grows the
 * drawable's scale from 1.0 to 1.1 over 500 ms, and then shrinks it back over 500 ms. While it
 * shrinks, a ring expands from 1.1 to 2.0 and fades from alpha 1 to 0, with the pulse interpolator
 * applied to the whole set.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import app.cast.ui.common.anim.util.AnimationInterpolators;
import app.cast.ui.common.anim.util.RepeatAnimationListener;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.google.android.gms.cast.framework.internal.featurehighlight.InnerZoneDrawable;

import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

public final class PulseAnimationListener extends AnimatorListenerAdapter {
    public final FeatureHighlightView view;

    public PulseAnimationListener(FeatureHighlightView featureHighlightView) {
        this.view = featureHighlightView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        FeatureHighlightView featureHighlightView = this.view;
        InnerZoneDrawable innerZoneDrawable = featureHighlightView.innerZone;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(innerZoneDrawable, "scale", 1.0f, 1.1f).setDuration(500L);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(innerZoneDrawable, "scale", 1.1f, 1.0f).setDuration(500L);
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(innerZoneDrawable, PropertyValuesHolder.ofFloat("pulseScale", 1.1f, 2.0f), PropertyValuesHolder.ofFloat("pulseAlpha", 1.0f, 0.0f)).setDuration(500L);
        animatorSet.play(scaleUp);
        // The shrink and the ring run together only after the grow ends, so one cycle takes 1000
        // ms after the delay.
        animatorSet.play(scaleDown).with(pulse).after(scaleUp);
        animatorSet.setInterpolator(AnimationInterpolators.PULSE_INTERPOLATOR);
        animatorSet.setStartDelay(500L);
        // The listener restarts the set each time it ends, so the pulse repeats until cancelled.
        animatorSet.addListener(new RepeatAnimationListener(animatorSet));
        // The set is stored in the same view field that the hide listeners clear, and it is
        // started through that field.
        featureHighlightView.currentAnimator = animatorSet;
        this.view.currentAnimator.start();
    }
}
