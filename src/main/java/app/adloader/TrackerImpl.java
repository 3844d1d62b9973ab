package app.adloader;

import android.content.Context;

/** The shared tracker of views whose ads have no gmsg sink. */
public final class TrackerImpl {
    /**
     * Keeps none of its arguments; config is accepted as any object.
     */
    public TrackerImpl(Context context, Settings settings, Object config) {
    }
}
