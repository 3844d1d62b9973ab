/*
 * Hides the highlight view when its animation ends. It sets the view to GONE, clears the view's
 * currentAnimator so the finished animator is no longer held, and then runs the end action if one
 * was given.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

public final class HideAndRunListener extends AnimatorListenerAdapter {
    public final FeatureHighlightView view;
    public final Runnable endAction;

    public HideAndRunListener(FeatureHighlightView featureHighlightView, Runnable runnable) {
        this.view = featureHighlightView;
        this.endAction = runnable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        this.view.currentAnimator = null;
        Runnable runnable = this.endAction;
        // The end action is optional and runs only after the view is already gone.
        if (runnable != null) {
            runnable.run();
        }
    }
}
