package app.ads.api.events;

/** Tracks the events of an ad. */
public interface AdEventTracker {
}
