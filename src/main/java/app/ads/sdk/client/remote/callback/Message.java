package app.ads.sdk.client.remote.callback;

/** A callback item of its own kind. */
public final class Message extends Callback {
    /**
     * Differs from Callback in type only; MessageListener receives it.
     */
    public Message(Object payload) {
        super(payload);
    }
}
