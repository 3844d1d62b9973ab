package app.ads.sdk.client.remote.callback;

/** A callback item of its own kind. */
public final class CustomCallback extends Callback {
    /**
     * Adds nothing to Callback; only its type tells it apart.
     */
    public CustomCallback(Object payload) {
        super(payload);
    }
}
