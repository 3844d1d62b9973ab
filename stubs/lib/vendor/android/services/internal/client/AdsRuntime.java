package lib.vendor.android.services.internal.client;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the ad service's runtime ad: it loads at once when asked and is used up when shown. */
public class AdsRuntime {
    public String adUnitId;
    private boolean loaded;

    public void initialize(String adUnitId, Bundle requestData) {
        this.adUnitId = adUnitId;
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) return;
        loaded = false;
        Log.i("Ads", "Runtime ad shown: " + adUnitId);
    }
}
