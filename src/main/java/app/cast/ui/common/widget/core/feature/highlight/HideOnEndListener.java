/*
 * At animation end, sets the highlight view to GONE and clears its currentAnimator. It then runs
 * the optional end action, so the action sees the view already hidden and no animator recorded on
 * it.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final Runnable endAction;
    public final FeatureHighlightView view;

    public HideOnEndListener(FeatureHighlightView featureHighlightView, Runnable runnable) {
        this.view = featureHighlightView;
        this.endAction = runnable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
        this.view.currentAnimator = null;
        Runnable runnable = this.endAction;
        // A null end action is skipped, so passing null only hides the view.
        if (runnable != null) {
            runnable.run();
        }
    }
}
