/*
 * A ListenableFuture that is already complete when built. Both get methods return the stored value
 * at once, ignoring any timeout.
 */
package app.ads.sdk.core.nativead.adloader;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.adloader.ListenableFuture;

/** A future done from the start with its value. */
public final class ImmediateResult<T> implements ListenableFuture<T> {
    public final T value;

    public ImmediateResult(T value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Nothing is pending, so the listener goes straight to the executor rather than being
        // queued.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing is running, so cancel always fails and isCancelled stays false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public T get(long timeout, TimeUnit unit) {
        return value;
    }
}
