package app.adloader;

import android.content.Context;

/** Reports view events of ads that have no gmsg sink. */
public final class TrackerImpl {
    public final Context context;
    public final Settings settings;
    public final Object config;

    public TrackerImpl(Context context, Settings settings, Object config) {
        this.context = context;
        this.settings = settings;
        this.config = config;
    }
}
