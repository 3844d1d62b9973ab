// Stand-in for the ad SDK's mediation adapter base: holds the adapter's listener.
package com.google.ads.mediation;

import app.ads.internal.client.mediation.listener.internal.AdapterListener;

public abstract class AbstractAdViewAdapter {
	private AdapterListener listener;

	public static AdapterListener getListener(AbstractAdViewAdapter adapter) {
		return adapter.listener;
	}

	public static AdapterListener setListener(AbstractAdViewAdapter adapter, AdapterListener listener) {
		adapter.listener = listener;
		return listener;
	}
}
