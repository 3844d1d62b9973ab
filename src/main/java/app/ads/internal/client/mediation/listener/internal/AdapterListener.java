package app.ads.internal.client.mediation.listener.internal;

/** The listener a mediation adapter reports to. */
public interface AdapterListener {
}
