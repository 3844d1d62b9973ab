package app.ads.sdk.core.nativead.adloader;

/** Told of a future's value or failure. */
public interface FutureCallback {
    /**
     * Gets the future's value; failures go to onFailure instead.
     */
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
