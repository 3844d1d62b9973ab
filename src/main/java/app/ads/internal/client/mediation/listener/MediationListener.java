package app.ads.internal.client.mediation.listener;

/** Listener of a mediation adapter's events. */
public interface MediationListener {
}
