package app.adloader;

/** Told when a tracked view stops. */
public interface ViewListener {
    /**
     * Called from TrackedView.stop after the view's active and started flags are cleared.
     */
    void unregister(TrackedView trackedView);
}
