package lib.vendor.android.playback.source;

import android.net.Uri;

import lib.vendor.android.playback.extractor.ExtractorsSetup;
import lib.vendor.android.playback.upstream.LoadRetryPolicy;
import lib.vendor.android.playback.upstream.SourceFactory;

/** Stand-in for the media engine's progressive media source. */
public final class ProgressiveSource extends StreamSource {

    /**
     * Keeps the Uri only and ignores the rest.
     */
    public ProgressiveSource(Uri uri, SourceFactory dataSourceFactory, ExtractorsSetup extractorsFactory,
            LoadRetryPolicy loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
            Object tag) {
        super(uri, Kind.PROGRESSIVE);
    }
}
