package app.ads.internal.client.adloader.mediation;

import android.os.RemoteException;

import app.ads.internal.client.wrappers.RewardedListener;

/** The ad service's listener for a mediated rewarded video ad. */
public interface RewardedAdListener {
	void onAdLoaded(RewardedListener<?> adapter) throws RemoteException;

	void onAdOpened(RewardedListener<?> adapter) throws RemoteException;

	void onVideoStarted(RewardedListener<?> adapter) throws RemoteException;

	void onVideoCompleted(RewardedListener<?> adapter) throws RemoteException;

	void onAdClosed(RewardedListener<?> adapter) throws RemoteException;

	void onAdLeftApplication(RewardedListener<?> adapter) throws RemoteException;

	void onAdFailedToLoad(RewardedListener<?> adapter, int errorCode) throws RemoteException;

	void onRewarded(RewardedListener<?> adapter, RewardInfo reward) throws RemoteException;
}
