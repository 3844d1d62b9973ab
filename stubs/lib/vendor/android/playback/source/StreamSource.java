package lib.vendor.android.playback.source;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.vendor.android.playback.analytics.AnalyticsHub;

/** Stand-in for the media engine's media source: keeps its Uri and kind, loads nothing. */
public abstract class StreamSource {

    public enum Kind { HLS, DASH, PROGRESSIVE, SUBTITLE, MERGED }

    private final Uri uri;
    private final Kind kind;
    private final List<AnalyticsHub> listeners = new CopyOnWriteArrayList<>();

    protected StreamSource(Uri uri, Kind kind) {
        this.uri = uri;
        this.kind = kind;
    }

    public Uri getUri() {
        return uri;
    }

    public Kind getKind() {
        return kind;
    }

    /** The groups this source offers to renderers of the given track type (none unless decoded). */
    public TrackGroups getTrackGroups(int trackType) {
        return new TrackGroups();
    }

    public void enable(AnalyticsHub listener) {
        listeners.add(listener);
    }

    public void disable(AnalyticsHub listener) {
        listeners.remove(listener);
    }
}
