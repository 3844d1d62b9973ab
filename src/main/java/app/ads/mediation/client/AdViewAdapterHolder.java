package app.ads.mediation.client;

import app.ads.internal.client.mediation.listener.MediationListener;
import com.google.ads.mediation.AbstractAdViewAdapter;

/** A mediation listener that holds the adapter it reports for. */
public class AdViewAdapterHolder implements MediationListener {
	/**
	 * Fixed at construction, so one holder always refers to the same adapter.
	 */
	public final AbstractAdViewAdapter adapter;

	public AdViewAdapterHolder(AbstractAdViewAdapter adapter) {
		this.adapter = adapter;
	}
}
