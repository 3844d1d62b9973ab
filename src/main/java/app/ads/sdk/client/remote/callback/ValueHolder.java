package app.ads.sdk.client.remote.callback;

/** Holds a value read when it is delivered. */
public final class ValueHolder {
    /**
     * Read only when a dispatch runs; CustomCallbackDispatch casts it to CustomCallback.
     */
    public Object value;
}
