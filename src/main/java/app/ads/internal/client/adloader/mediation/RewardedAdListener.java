/*
 * Declares the ad service's callbacks for a mediated rewarded video ad. Each callback names the
 * adapter it reports for through an ObjectWrapper and may throw RemoteException.
 */
package app.ads.internal.client.adloader.mediation;

import android.os.RemoteException;

import app.ads.internal.client.wrappers.ObjectWrapper;

/** The ad service's listener for a mediated rewarded video ad. */
public interface RewardedAdListener {
	void onAdLoaded(ObjectWrapper<?> adapter) throws RemoteException;

	void onAdOpened(ObjectWrapper<?> adapter) throws RemoteException;

	void onVideoStarted(ObjectWrapper<?> adapter) throws RemoteException;

	void onVideoCompleted(ObjectWrapper<?> adapter) throws RemoteException;

	void onAdClosed(ObjectWrapper<?> adapter) throws RemoteException;

	void onAdLeftApplication(ObjectWrapper<?> adapter) throws RemoteException;

	void onAdFailedToLoad(ObjectWrapper<?> adapter, int errorCode) throws RemoteException;

	/**
	 * The reward arrives as a RewardInfo, a plain type and amount, not as a RewardItem.
	 */
	void onRewarded(ObjectWrapper<?> adapter, RewardInfo reward) throws RemoteException;
}
