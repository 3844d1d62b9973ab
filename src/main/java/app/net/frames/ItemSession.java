package app.net.frames;

public interface ItemMapper<T extends Envelope> {
    T getItem();
    int getState();
    RemoteBitmapService executorProvider();

    /**
     * A checked exception type, used here as a plain return value.
     */
    class RemoteBitmapService extends Exception{}
}
