package lib.vendor.android.playback.source;

import android.net.Uri;

import lib.vendor.android.playback.SampleFormat;
import lib.vendor.android.playback.upstream.LoadRetryPolicy;
import lib.vendor.android.playback.upstream.SourceFactory;

/** Stand-in for the media engine's single-sample (side-loaded subtitle) source. */
public final class SubtitleMediaSource extends StreamSource {
    public final SampleFormat format;

    /**
     * Keeps only the Uri and format; the other arguments are ignored.
     */
    public SubtitleMediaSource(Uri uri, SourceFactory dataSourceFactory, SampleFormat format, long durationUs,
            LoadRetryPolicy loadErrorHandlingPolicy, boolean treatLoadErrorsAsEndOfStream, Object tag, Object unused) {
        super(uri, Kind.SUBTITLE);
        this.format = format;
    }

    @Override
    public TrackGroups getTrackGroups(int trackType) {
        return trackType == 3 ? new TrackGroups(new SampleFormat[] {format}) : new TrackGroups();
    }
}
