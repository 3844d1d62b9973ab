package app.ads.sdk.internal.remote;

/** Wraps an object handed to the ad service. */
public final class RemoteObjectWrapper<T> {
    public final T wrapped;

    /**
     * Keeps the object as given; nothing is checked.
     */
    public RemoteObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
