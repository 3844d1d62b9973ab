package app.adloader;

import android.view.View;

/** Tracks a given view for a target. */
public final class ViewTarget extends Options {
    public final View view;
    public final Target target;

    public ViewTarget(View view, Target target) {
        this.view = view;
        this.target = target;
    }
}
