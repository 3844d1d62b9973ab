package app.ads.sdk.core.nativead.adloader;

/** Told of a future's value or failure. */
public interface Callback2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
