package lib.vendor.android.services.internal.client;

import android.content.Context;

/** Stand-in for the ad service's registry: one ad runtime per process. */
public class AdsRegistry {
    private static final AdsRegistry INSTANCE = new AdsRegistry();
    private AdsRuntime runtime;

    public static AdsRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized AdsRuntime forContext(Context context) {
        if (runtime == null) runtime = new AdsRuntime();
        return runtime;
    }
}
