package lib.vendor.android.playback.upstream;

import android.content.Context;

/** Stand-in for the media engine's default data source factory: keeps the HTTP factory it wraps, opens nothing. */
public class SourceFactory {
    public final Context context;
    public final HttpSourceFactory baseFactory;

    /**
     * The listener is dropped.
     */
    public SourceFactory(Context context, Object listener, HttpSourceFactory baseFactory) {
        this.context = context;
        this.baseFactory = baseFactory;
    }
}
