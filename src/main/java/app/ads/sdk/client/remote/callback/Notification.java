package app.ads.sdk.client.remote.callback;

/** A callback item of its own kind. */
public final class Notification extends Callback {
    /**
     * Same as Callback but typed, so NotificationListener alone takes it.
     */
    public Notification(Object payload) {
        super(payload);
    }
}
