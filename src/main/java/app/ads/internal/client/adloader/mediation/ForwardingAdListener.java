/*
 * Relays ad lifecycle events from an AdListenerBase subclass to the rewarded listener of a
 * mediation adapter. Every handler takes the same path. It reads the stored MediationListener,
 * casts it to AdViewAdapterHolder to reach the adapter, and fetches the adapter's AdapterListener
 * as a RewardedAdapterListener. It then calls Logger.checkMainThread, logs, and invokes the
 * matching method on that listener's RewardedAdListener with the adapter wrapped in an
 * ObjectWrapper. A RemoteException from that call is logged and swallowed. Only onAdClosed changes
 * state afterward, by setting the adapter's listener to null, and only onRewarded builds a
 * RewardInfo from a RewardItem.
 */
package app.ads.internal.client.adloader.mediation;

import android.os.RemoteException;

import app.ads.internal.client.mediation.listener.MediationListener;
import app.ads.internal.client.mediation.listener.internal.AdapterListener;
import app.ads.internal.client.wrappers.ObjectWrapper;
import app.ads.mediation.client.AdViewAdapterHolder;
import app.adloader.Marker;
import client.util.Logger;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Every handler casts the mediation listener to AdViewAdapterHolder, so a MediationListener of any
 * other type fails with ClassCastException on the first event it receives.
 */
@Marker
public final class ForwardingAdListener extends AdListenerBase {
	/**
	 * Public and non-final, so it can be reassigned or set to null from outside. Each handler
	 * reads it once into a local, and a null value makes that handler return without logging or
	 * forwarding anything.
	 */
	public MediationListener mediationListener;

	/**
	 * Stores the reference as given. A null argument is accepted and turns every event into a
	 * no-op.
	 */
	public ForwardingAdListener(MediationListener mediationListener) {
		this.mediationListener = mediationListener;
	}

	/**
	 * Forwards the ad-opened event to the adapter's rewarded listener.
	 */
	@Override
	public final void onAdOpened() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			// The mediation listener also holds the adapter it reports for.
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			// The cast below requires that the adapter's listener is a RewardedAdapterListener. Any
			// other AdapterListener type fails with ClassCastException before anything is logged.
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			// A cast of null succeeds, so this check is what catches an adapter with no listener.
			// Throwing null raises a NullPointerException to the caller before the main-thread
			// check or any log line runs.
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onAdOpened.");

			try {
				// Each event wraps the adapter in a new ObjectWrapper instead of reusing one,
				// so the listener sees the current adapter at the time of the event.
				rewardedAdapterListener.listener.onAdOpened(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				// Only RemoteException is caught, so the event is lost and the method returns
				// normally. Any other exception from the listener propagates to the caller.
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards the left-application event to the adapter's rewarded listener.
	 */
	@Override
	public final void onAdLeftApplication() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onAdLeftApplication.");

			try {
				// Same path as onAdOpened; only the listener method invoked differs.
				rewardedAdapterListener.listener.onAdLeftApplication(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards the ad-closed event to the adapter's rewarded listener, then
	 * clears the adapter's listener.
	 */
	@Override
	public final void onAdClosed() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onAdClosed.");

			try {
				rewardedAdapterListener.listener.onAdClosed(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}
			// Runs after the forward, so the closed event itself still reaches the listener first.
			// It also runs when the remote call failed, because the catch above swallows the
			// exception instead of returning.
			AbstractAdViewAdapter.setListener(adapterHolder.adapter, null);

		}
	}

	/**
	 * Forwards the video-completed event to the adapter's rewarded listener.
	 */
	@Override
	public final void onVideoCompleted() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			// A null or non-rewarded adapter listener fails here exactly as in onAdOpened, before
			// anything is logged.
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onVideoCompleted.");

			try {
				rewardedAdapterListener.listener.onVideoCompleted(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards the video-started event to the adapter's rewarded listener.
	 */
	@Override
	public final void onVideoStarted() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onVideoStarted.");

			try {
				rewardedAdapterListener.listener.onVideoStarted(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards a failed ad request, with its error code, to the adapter's rewarded listener.
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onAdFailedToLoad.");

			try {
				// The error code is passed through unchanged, with no mapping or range check at
				// this point.
				rewardedAdapterListener.listener.onAdFailedToLoad(new ObjectWrapper<>(abstractAdViewAdapter),
						errorCode);
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards the earned reward's type and amount to the adapter's rewarded listener.
	 */
	@Override
	public final void onRewarded(RewardItem rewardItem) {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			// type starts as null and amount as 0. Each keeps its default if rewardItem is null or
			// if its own getter throws.
			String type = null;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onRewarded.");
			try {
				RewardedAdListener rewardedListener = rewardedAdapterListener.listener;
				ObjectWrapper<AbstractAdViewAdapter> wrappedAdapter = new ObjectWrapper<>(abstractAdViewAdapter);
				if (rewardItem != null) {
					// Each getter has its own try, so a failure reading one value neither loses
					// the other nor stops the reward from being forwarded. For example, if getType
					// succeeds but getAmount throws RemoteException, the listener receives a
					// RewardInfo with the real type and an amount of 0.
					try {
						type = rewardItem.getType();
					} catch (RemoteException e) {
						Logger.w("Could not forward getType to RewardItem", e);
					}
				}
				int amount = 0;
				if (rewardItem != null) {
					try {
						amount = rewardItem.getAmount();
					} catch (RemoteException e) {
						Logger.w("Could not forward getAmount to RewardItem", e);
					}
				}
				// The outer catch covers only this call and the wrapper construction, because
				// getter failures were already handled as warnings above.
				rewardedListener.onRewarded(wrappedAdapter, new RewardInfo(type, amount));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}

	/**
	 * Forwards the ad-loaded event to the adapter's rewarded listener.
	 */
	@Override
	public final void onAdLoaded() {
		MediationListener mediationListener = this.mediationListener;
		if (mediationListener != null) {
			AdViewAdapterHolder adapterHolder = (AdViewAdapterHolder) mediationListener;
			AdapterListener adapterListener = AbstractAdViewAdapter.getListener(adapterHolder.adapter);
			AbstractAdViewAdapter abstractAdViewAdapter = adapterHolder.adapter;
			RewardedAdapterListener rewardedAdapterListener = (RewardedAdapterListener) adapterListener;
			if (rewardedAdapterListener == null) {
				throw null;
			}

			Logger.checkMainThread("#008 Must be called on the main UI thread.");
			Logger.d("Adapter called onAdLoaded.");

			try {
				// As in the other handlers apart from onAdFailedToLoad and onRewarded, the wrapped
				// adapter is the only argument sent with the event.
				rewardedAdapterListener.listener.onAdLoaded(new ObjectWrapper<>(abstractAdViewAdapter));
			} catch (RemoteException e) {
				Logger.e("#007 Could not call remote method.", e);
			}

		}
	}
}
