package lib.vendor.android.services.ads;

import android.content.Context;
import android.util.Log;

import app.adloader.AdEventListenerAdapter;
import app.adloader.InterstitialAd;
import app.adloader.InterstitialAdManager;

/** Stand-in for the ad service's interstitial: the ad loads at once when asked and is used up when shown. */
public class AdsInterstitial implements InterstitialAdManager {
    public final InterstitialAd interstitialAd;
    private AdEventListenerAdapter listener;
    private boolean loaded;

    public AdsInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) {
        interstitialAd.adUnitId = adUnitId;
    }

    /**
     * Loads at once and never calls the listener, unlike the ad service.
     */
    public void loadAd(AdsRequest request) {
        interstitialAd.interstitialAd = this;
        loaded = true;
        interstitialAd.isLoaded = true;
    }

    public void showInterstitial() {
        if (!loaded) return;
        loaded = false;
        interstitialAd.isLoaded = false;
        Log.i("Ads", "Interstitial shown: " + interstitialAd.adUnitId);
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void setAdListener(AdEventListenerAdapter listener) {
        this.listener = listener;
    }
}
