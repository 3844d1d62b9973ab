package app.adloader;

import android.view.View;

/** Tracks a given view for a target. */
public final class ViewTarget extends Options {
    /**
     * Stores neither the view nor the target in this constructor.
     */
    public ViewTarget(View view, Target target) {
    }
}
