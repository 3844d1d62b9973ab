package app.adloader;

/** Wraps an {@link AdEventListener} for the ad manager. */
public final class AdEventListenerAdapter {
    public final AdEventListener listener;

    /**
     * Keeps the listener as given. Null is not checked here.
     */
    public AdEventListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }
}
