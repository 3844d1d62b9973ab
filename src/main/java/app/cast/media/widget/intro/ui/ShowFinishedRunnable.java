/*
 * Finishes an intro overlay after its exit animation. If the overlay is still showing, it detaches
 * the overlay from the activity's decor view, notifies any dismiss listener, and then releases the
 * overlay.
 */
package app.cast.media.widget.intro.ui;

import android.view.ViewGroup;

import app.cast.ui.IntroOverlay.OnDismissListener;

public final class ShowFinishedRunnable implements Runnable {

    public final FeatureHighlightAnimator animator;

    public ShowFinishedRunnable(FeatureHighlightAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void run() {
        IntroOverlay overlay = animator.overlay;
        if (overlay.showing) {
            ViewGroup decorView =
                    (ViewGroup) overlay.activity.getWindow()
                            .getDecorView();
            // The overlay is removed before onDismiss is called, so the listener runs with the
            // overlay already off screen.
            decorView.removeView(animator.overlay);
            OnDismissListener listener = animator.overlay.listener;
            if (listener != null) {
                listener.onDismiss();
            }
            animator.overlay.release();
        }
    }
}
