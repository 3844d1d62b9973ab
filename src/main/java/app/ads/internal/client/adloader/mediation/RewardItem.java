package app.ads.internal.client.adloader.mediation;

import android.os.RemoteException;

/** A reward earned, as held by the ad service. */
public interface RewardItem {
	/**
	 * Each getter may throw RemoteException, since the item is held by the ad service.
	 */
	String getType() throws RemoteException;

	int getAmount() throws RemoteException;
}
