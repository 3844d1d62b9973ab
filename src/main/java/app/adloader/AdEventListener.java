package app.adloader;

/** Receives the events of an ad. */
public abstract class AdEventListener {
}
