package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.upstream.SourceFactory;

/** Stand-in for the HLS media source: keeps the playlist Uri, loads nothing. */
public final class HlsMediaSource extends StreamSource {

    HlsMediaSource(Uri playlistUri) {
        super(playlistUri, Kind.HLS);
    }

    public static final class Factory {
        public final SourceFactory dataSourceFactory;

        public Factory(SourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Ignores dataSourceFactory, which ExoPlayer's factory uses to fetch the playlist.
         */
        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri);
        }
    }
}
