package app.adloader;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it is done. */
public interface ListenableFuture<T> extends Future<T> {
    /** Runs {@code listener} on {@code executor} once done, or at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
