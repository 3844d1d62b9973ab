package app.adloader;

import android.os.RemoteException;

/** Handle to the interstitial ad in the ad service; every call may fail remotely. */
public interface InterstitialAdManager {
    boolean isReady() throws RemoteException;

    /**
     * Takes the adapter, not the AdEventListener itself.
     */
    void setAdListener(AdEventListenerAdapter listener) throws RemoteException;
}
