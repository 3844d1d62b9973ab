/*
 * Once the highlight is first laid out, shows it and animates three parts together for 350 ms each
 * with the same easing: the positioner view fades in, the outer highlight drawable grows, fades up
 * and slides into place, and the inner zone grows and fades in. The set gets a
 * PulseAnimationListener, replaces any animator the highlight is still running, and the listener
 * then unregisters itself. The highlight's target view must be set before layout.
 */
package app.cast.ui.framework.internal.media.widget.highlight;

import app.cast.ui.common.anim.util.AnimationInterpolators;
import app.cast.ui.common.widget.core.feature.highlight.PulseAnimationListener;
import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.google.android.gms.cast.framework.internal.featurehighlight.OuterHighlightDrawable;

/**
 * Once the highlight has been laid out, runs its show animation and then stops listening.
 */
public final class ShowAnimationLayoutListener implements View.OnLayoutChangeListener {
    public final FeatureHighlightView highlight;
    /** Optional task run before the show animation starts. */
    public final Runnable pendingCancel;

    public ShowAnimationLayoutListener(FeatureHighlightView highlight) {
        this.highlight = highlight;
        this.pendingCancel = null;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        if (pendingCancel != null) {
            pendingCancel.run();
        }

        // Checked before the view is made visible, so a missing target leaves the highlight hidden
        // and starts no animation.
        if (highlight.targetView == null) {
            throw new IllegalStateException("Target view must be set before animation");
        }

        highlight.setVisibility(View.VISIBLE);

        Animator fadeInInternalHighlight = ObjectAnimator
                .ofFloat(highlight.positioner.asView(),
                        "alpha",
                        0.0f,
                        1.0f)
                .setDuration(350L);
        fadeInInternalHighlight.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);

        // The drawable starts offset by the gap between the target center and its own center, then
        // slides to zero offset; with a target center x of 100 and an outer center x of 300 it
        // starts at -200.
        float fromTranslationX = highlight.targetRect.exactCenterX() - highlight.outerHighlight.centerX;
        float toTranslationX = 0;

        float fromTranslationY = highlight.targetRect.exactCenterY() - highlight.outerHighlight.centerY;
        float toTranslationY = 0;

        OuterHighlightDrawable drawable = highlight.outerHighlight;
        Animator fadeInOuterHighlight = ObjectAnimator
                .ofPropertyValuesHolder(drawable,
                PropertyValuesHolder.ofFloat("scale", 0, 1),
                PropertyValuesHolder.ofFloat("translationX", fromTranslationX, toTranslationX),
                PropertyValuesHolder.ofFloat("translationY", fromTranslationY, toTranslationY),
                PropertyValuesHolder.ofInt("alpha", 0, drawable.fullAlpha))
                .setDuration(350L);
        fadeInOuterHighlight.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);

        Animator showContentViewAnimation = ObjectAnimator
                .ofPropertyValuesHolder(highlight.innerZone,
                PropertyValuesHolder.ofFloat("scale", 0, 1),
                PropertyValuesHolder.ofInt("alpha", 0, 255))
                .setDuration(350L);
        showContentViewAnimation.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeInInternalHighlight,
                fadeInOuterHighlight,
                showContentViewAnimation);
        animatorSet.addListener(new PulseAnimationListener(highlight));
        // Cancelling the previous animator stops two animations from driving the same properties
        // at once; currentAnimator holds the one now running.
        if (highlight.currentAnimator != null) {
            highlight.currentAnimator.cancel();
        }
        highlight.currentAnimator = animatorSet;
        animatorSet.start();

        // Removed after starting, so the animation runs on the first layout only and later layout
        // changes do not restart it.
        highlight.removeOnLayoutChangeListener(this);
    }
}
