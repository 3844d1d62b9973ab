package app.adloader;

import android.content.Context;
import android.os.RemoteException;

import app.ads.api.events.AdEventTracker;
import app.ads.sdk.internal.core.PaidEventCallback;
import app.ads.sdk.internal.core.request.AdLoadRequest;
import app.common.base.text.Strings;
import client.util.Logger;

@AdInternal
public final class InterstitialAd {

    public final Context context;
    public final AdLoadLock lock;
    public AdLoadRequest adLoadRequest;
    public AdEventTracker adEventTracker;
    public InterstitialAdManager interstitialAd;
    public String adUnitId;
    public AdEventListener adListener;
    public PaidEventCallback paidEventListener;
    public boolean isLoading;
    public boolean isLoaded;

    /**
     * Creates a new {@link InterstitialAd}.
     *
     * @param context The {@link Context} to use to create the {@link InterstitialAd}.
     */
    public InterstitialAd(final Context context) {
        // The lock is created once per instance and is final, so every load on this ad shares it.
        this.lock = new AdLoadLock();
        this.context = context;
    }

    /**
     * Stores the {@link AdEventListener} and passes it on to the ad manager, if one exists.
     */
    public final void setAdListener(final AdEventListener adListener) {
        try {
            this.adListener = adListener;
            if (this.interstitialAd != null) {
                // The listener is wrapped before it reaches the manager; a null listener clears it
                // there.
                this.interstitialAd.setAdListener(adListener != null ? new AdEventListenerAdapter(adListener) : null);
            }
        } catch (RemoteException e) {
            // A RemoteException here is only logged, and adListener is already stored by that
            // point.
            Logger.e("#008 Must be called on the main UI thread.", e);
        }
    }

    /** Throws when no ad manager exists yet, i.e. the ad unit ID was not set before {@code format} was called. */
    public final void checkAdUnitIdSet(String format) {
        // The added 63 presizes the message for its fixed text around format.
        if (this.interstitialAd == null) throw new IllegalStateException(Strings.concat(Strings.addLength(format, 63), "The ad unit ID must be set on InterstitialAd before ", format, " is called."));
    }
}
