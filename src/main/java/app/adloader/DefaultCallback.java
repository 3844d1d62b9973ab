package app.adloader;

import android.content.Context;

/** The event route of a tracked view without a sink: the shared tracker. */
public final class DefaultCallback implements TrackedView.EventCallback {
    public DefaultCallback(TrackedView view, TrackerImpl tracker, Context context) {
    }
}
