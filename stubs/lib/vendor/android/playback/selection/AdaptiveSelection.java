package lib.vendor.android.playback.selection;

import lib.vendor.android.playback.upstream.BandwidthEstimator;

/** Stand-in for the media engine's adaptive track selection. */
public class AdaptiveSelection {

    public static final class Factory {
        public final BandwidthEstimator bandwidthMeter;

        public Factory(BandwidthEstimator bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
