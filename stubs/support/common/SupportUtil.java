package support.common;

import android.content.Context;
import android.util.Log;

import lib.vendor.android.playback.upstream.BandwidthEstimator;

/** Stand-in for the support library's small helpers: logging, preconditions and the shared bandwidth meter. */
public final class SupportUtil {
    private static BandwidthEstimator bandwidthMeter;

    public static void logError(String message, Throwable error) {
        Log.e("SupportUtil", message, error);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /** The one bandwidth meter of the process, made from the application context on first use. */
    public static synchronized BandwidthEstimator sharedBandwidthMeter(Context context) {
        if (bandwidthMeter == null) bandwidthMeter = new BandwidthEstimator(context.getApplicationContext());
        return bandwidthMeter;
    }
}
