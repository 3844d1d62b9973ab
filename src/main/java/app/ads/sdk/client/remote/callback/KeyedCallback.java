package app.ads.sdk.client.remote.callback;

/** A callback item for the listener registered under its key. */
public final class KeyedCallback extends Callback {
    private final String key;

    /**
     * The key selects the custom listener; it is not checked for null.
     */
    public KeyedCallback(String key, Object payload) {
        super(payload);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
