/*
 * Plays the exit animation of an intro overlay's feature highlight when the user taps it or it is
 * dismissed, and then removes the overlay. Both paths return early unless the overlay is showing,
 * and both record through ActivityHelper that the overlay was shown. Each then runs three
 * animators together for 200 ms: a fade of the content, a change to the outer highlight drawable,
 * and the inner zone's own exit animator. Any earlier animator in the view's currentAnimator is
 * cancelled before the new set is stored there, so only one drives the view at a time. A listener
 * on the set is given a ShowFinishedRunnable, which removes the overlay.
 */
package app.cast.media.widget.intro.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import app.cast.ui.common.anim.util.AnimationInterpolators;
import app.cast.ui.common.widget.core.feature.highlight.HideAndRunListener;
import app.cast.ui.common.widget.core.feature.highlight.HideOnEndListener;
import app.cast.ui.common.widget.core.feature.highlight.HighlightCallback;
import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;
import com.google.android.gms.cast.framework.internal.featurehighlight.OuterHighlightDrawable;
import common.ui.ActivityHelper;

public final class FeatureHighlightAnimator
        implements HighlightCallback {
	public final IntroOverlay overlay;

	public FeatureHighlightAnimator(IntroOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public final void onTap() {
		IntroOverlay overlay = this.overlay;
		if (!overlay.showing) {
			return;
		}
		ActivityHelper.markOverlayShown(overlay.activity);
		FeatureHighlightView view = overlay.highlightView;
		ShowFinishedRunnable onFinished = new ShowFinishedRunnable(this);
		// With a single target value, ObjectAnimator reads the start alpha from the view, so the
		// content fades from whatever alpha it has now down to 0.
		Animator contentFade = ObjectAnimator.ofFloat(view.positioner.asView(),
				"alpha", new float[]{0.0F}).setDuration(200L);
		contentFade.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);
		// On a tap, the outer highlight grows to scale 1.125 (12.5% past full size) while its
		// alpha goes to 0. It bursts outward, unlike dismiss, where it collapses to scale 0.
		Animator outerAnimator = ObjectAnimator.ofPropertyValuesHolder(view.outerHighlight,
				PropertyValuesHolder.ofFloat("scale", 1.125F), PropertyValuesHolder.ofInt("alpha", 0));
		outerAnimator.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);
		Animator outerFade = outerAnimator.setDuration(200L);
		Animator innerAnimator = view.innerZone.createExitAnimator();
		AnimatorSet set = new AnimatorSet();
		set.playTogether(contentFade, outerFade, innerAnimator);

		set.addListener(new HideAndRunListener(view, onFinished));

		// Cancelling first stops an earlier show or exit animation from driving the same view
		// while this set plays.
		if (view.currentAnimator != null) {
			view.currentAnimator.cancel();
		}

		view.currentAnimator = set;
		set.start();
	}

	@Override
	public final void dismiss() {
		// Same guard as onTap: dismissing an overlay that is not showing is a no-op.
		IntroOverlay overlay = this.overlay;
		if (!overlay.showing) {
			return;
		}
		ActivityHelper.markOverlayShown(overlay.activity);
		FeatureHighlightView view = overlay.highlightView;
		ShowFinishedRunnable onFinished = new ShowFinishedRunnable(this);
		Animator contentFade = ObjectAnimator.ofFloat(view.positioner.asView(),
				"alpha", new float[]{0.0F}).setDuration(200L);
		contentFade.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);
		// The outer highlight shrinks while moving onto the center of the target.
		float translationX = view.targetRect.exactCenterX()
				- view.outerHighlight.centerX;
		OuterHighlightDrawable drawable = view.outerHighlight;
		float translationY = view.targetRect.exactCenterY() - drawable.centerY;
		PropertyValuesHolder scale = PropertyValuesHolder.ofFloat("scale", 0.0F);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofInt("alpha", 0);
		// Translation runs from 0 to the offset between the target's center and the highlight's
		// center. For example, a target centred at x=300 with the highlight centre at x=240 moves
		// the highlight 60 px right while its scale falls to 0.
		Animator outerAnimator = ObjectAnimator.ofPropertyValuesHolder(drawable, scale,
				PropertyValuesHolder.ofFloat("translationX", 0.0F, translationX),
				PropertyValuesHolder.ofFloat("translationY", 0.0F, translationY), alpha);
		outerAnimator.setInterpolator(AnimationInterpolators.FAST_OUT_SLOW_IN);
		Animator outerCollapse = outerAnimator.setDuration(200L);
		Animator innerAnimator = view.innerZone.createExitAnimator();
		AnimatorSet set = new AnimatorSet();
		set.playTogether(contentFade, outerCollapse, innerAnimator);

		// As on a tap, the end of the animation removes the overlay.
		set.addListener(new HideOnEndListener(view, onFinished));

		if (view.currentAnimator != null) {
			view.currentAnimator.cancel();
		}

		view.currentAnimator = set;
		set.start();
	}
}
