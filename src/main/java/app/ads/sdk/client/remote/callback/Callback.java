package app.ads.sdk.client.remote.callback;

/** An item delivered to a remote callback listener, with its payload. */
public class Callback {
    /**
     * Stored and returned as given, with no null check.
     */
    private final Object payload;

    public Callback(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
