/*
 * Session holding nothing: item and error are null, state zero.
 */
package app.net.frames;

public final class NoItemSession<T extends Envelope>
        implements ItemSession<T> {

    @Override
    public T getItem() {
        // Callers must handle null here; no item exists.
        return null;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public SessionException getError() {
        return null;
    }
}
