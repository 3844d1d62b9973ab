package lib.vendor.android.playback.upstream;

import android.content.Context;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.vendor.android.playback.analytics.AnalyticsHub;
import lib.vendor.android.playback.util.TimeSource;

/** Stand-in for the media engine's bandwidth meter: keeps its initial estimates and its listeners, measures nothing. */
public class BandwidthEstimator {
    /** Country code to the index used in each table below (wifi, 2G, 3G, 4G); unknown countries use 2. */
    public static final Map<String, int[]> countryGroups = new HashMap<>();
    /**
     * The country table above is empty in this stub; the engine's lists many countries.
     */
    public static final long[] wifiEstimates = {8_000_000L, 5_000_000L, 3_000_000L, 1_500_000L, 600_000L};
    public static final long[] estimates2g = {200_000L, 150_000L, 100_000L, 70_000L, 40_000L};
    public static final long[] estimates3g = {1_500_000L, 1_000_000L, 700_000L, 400_000L, 200_000L};
    public static final long[] estimates4g = {6_000_000L, 4_000_000L, 2_500_000L, 1_500_000L, 800_000L};

    public final Context context;
    public final SparseArray<Long> initialBitrateEstimates;
    public final int slidingWindowMaxWeight;
    public final TimeSource clock;
    public final boolean resetOnNetworkTypeChange;
    private final List<AnalyticsHub> listeners = new CopyOnWriteArrayList<>();

    public BandwidthEstimator(Context context) {
        this(context, new SparseArray<>(), 2000, TimeSource.SYSTEM, false);
    }

    public BandwidthEstimator(Context context, SparseArray<Long> initialBitrateEstimates, int slidingWindowMaxWeight,
            TimeSource clock, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
        this.clock = clock;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    public void addListener(AnalyticsHub listener) {
        listeners.add(listener);
    }

    public void removeListener(AnalyticsHub listener) {
        listeners.remove(listener);
    }
}
