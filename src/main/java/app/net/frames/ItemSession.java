/*
 * Exposes a session's item, integer state and checked error, if any.
 */
package app.net.frames;

public interface ItemSession<T extends Envelope> {
    T getItem();
    int getState();
    SessionException getError();

    class SessionException extends Exception{}
}
