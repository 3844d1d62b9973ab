package app.ads.internal.client.adloader.mediation;

/** A reward's type and amount, sent to the ad service. */
public final class RewardInfo {
	public final String type;
	public final int amount;

	/**
	 * Plain final values, so reading them makes no remote call, unlike RewardItem.
	 */
	public RewardInfo(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}
}
