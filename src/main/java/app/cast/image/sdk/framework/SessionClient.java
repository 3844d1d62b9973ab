package app.cast.image.sdk.framework;

/** The connected client of a Cast session. */
public interface SessionClient {
}
