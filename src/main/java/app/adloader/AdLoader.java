package app.adloader;

/** Loads ads; told of events by number. */
public interface AdLoader {
    /**
     * The meaning of each action number is left to the implementation.
     */
    void handleAction(int action);
}
