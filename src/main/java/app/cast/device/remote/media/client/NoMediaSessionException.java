package app.cast.device.remote.media.client;

/** Thrown when a message needs a media session and the receiver has reported none. */
public final class NoMediaSessionException extends Exception {
    /**
     * Message is fixed; the exception carries no cause or details.
     */
    public NoMediaSessionException() {
        super("No current media session");
    }
}
