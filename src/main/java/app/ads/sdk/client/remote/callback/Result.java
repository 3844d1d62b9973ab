package app.ads.sdk.client.remote.callback;

/** A callback item of its own kind. */
public final class Result extends Callback {
    /**
     * A typed Callback; ResultDispatch hands it to ResultListener.
     */
    public Result(Object payload) {
        super(payload);
    }
}
