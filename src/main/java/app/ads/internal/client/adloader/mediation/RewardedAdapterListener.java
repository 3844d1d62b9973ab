package app.ads.internal.client.adloader.mediation;

import app.ads.internal.client.mediation.listener.internal.AdapterListener;

/** An adapter's listener that reports to the ad service's rewarded listener. */
public final class RewardedAdapterListener implements AdapterListener {
	/**
	 * Set once at construction and never checked for null here.
	 */
	public final RewardedAdListener listener;

	public RewardedAdapterListener(RewardedAdListener listener) {
		this.listener = listener;
	}
}
