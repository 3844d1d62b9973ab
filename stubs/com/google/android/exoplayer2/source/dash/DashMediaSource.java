package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.upstream.SourceFactory;

/** Stand-in for the DASH media source: keeps the manifest Uri, loads nothing. */
public final class DashMediaSource extends StreamSource {

    DashMediaSource(Uri manifestUri) {
        super(manifestUri, Kind.DASH);
    }

    public static final class Factory {
        public final SourceFactory dataSourceFactory;

        public Factory(SourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Ignores dataSourceFactory, which ExoPlayer's factory uses to fetch the manifest.
         */
        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(manifestUri);
        }
    }
}
