package app.ads.sdk.client.remote.callback;

/** A callback item of its own kind. */
public final class Result2 extends Callback {
    public Result2(Object payload) {
        super(payload);
    }
}
