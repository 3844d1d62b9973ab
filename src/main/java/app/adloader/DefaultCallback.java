package app.adloader;

import android.content.Context;

/** Sends a tracked view's events through the shared tracker. */
public final class DefaultCallback implements TrackedView.EventCallback {
    public final TrackedView view;
    public final TrackerImpl tracker;
    public final Context context;

    public DefaultCallback(TrackedView view, TrackerImpl tracker, Context context) {
        this.view = view;
        this.tracker = tracker;
        this.context = context;
    }
}
