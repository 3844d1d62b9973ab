/*
 * Declares the events a rewarded video ad reports, one abstract method each: load, load failure,
 * opening, video start and completion, reward, leaving the app and closing.
 */
package app.ads.internal.client.adloader.mediation;

/** Receives a rewarded video ad's events. */
public abstract class AdListenerBase {
	public abstract void onAdLoaded();

	public abstract void onAdOpened();

	public abstract void onVideoStarted();

	public abstract void onVideoCompleted();

	public abstract void onAdClosed();

	public abstract void onAdLeftApplication();

	public abstract void onAdFailedToLoad(int errorCode);

	public abstract void onRewarded(RewardItem rewardItem);
}
