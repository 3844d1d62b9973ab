package app.adloader;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import app.ads.internal.Logger;

/**
 * A simple Future that can be manually completed with a result or exception.
 *
 * @param <T> the result type.
 */
@SdkInternal
@ParametersAreNonnullByDefault
public class SettableFuture<T> implements ListenableFuture<T> {
    /**
     * Once the future is done, a listener added later runs at once on its own executor.
     */
    public final ListenerList listeners = new ListenerList();
    public final Object mLock = new Object();
    /**
     * value, exception, completed and cancelled are read and written only while holding mLock.
     */
    @GuardedBy("mLock") public T value;
    @GuardedBy("mLock") public Throwable exception;
    /**
     * set marks only completed, while cancel marks both completed and cancelled.
     */
    @GuardedBy("mLock") public boolean completed;
    @GuardedBy("mLock") public boolean cancelled;

    /**
     * Set the result of this future. Calls after cancellation are ignored; calls after
     * completion are reported and ignored.
     *
     * @param t the result of this future.
     */
    public final void set(T t) {
        synchronized (mLock) {
            if (cancelled) return;
            // A second result is logged, not thrown, so the caller carries on and the first result
            // stays.
            if (isDoneLocked()) {
                Logger.getInstance().logException(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture.set");
                return;
            }

            completed = true;
            value = t;
            // Wakes threads blocked in get before the listeners run.
            mLock.notifyAll();
            // Listeners run while mLock is still held.
            listeners.runListeners();
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Not under mLock, because ListenerList keeps its own lock.
        listeners.addListener(listener, executor);
    }

    /**
     * Set an exception for this future. Calls after cancellation are ignored; calls after
     * completion are reported and ignored.
     *
     * @param throwable the exception.
     */
    public final void setException(Throwable throwable) {
        synchronized (mLock) {
            if (cancelled) return;
            if (isDoneLocked()) {
                Logger.getInstance().logException(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture.setException");
                return;
            }

            // Only exception is set here, not completed; isDoneLocked treats a non-null exception
            // as done.
            exception = throwable;
            mLock.notifyAll();
            listeners.runListeners();
        }
    }

    @GuardedBy("mLock")
    public final boolean isDoneLocked() {
        // A null throwable passed to setException leaves the future not done.
        return exception != null || completed;
    }

    /**
     * If the future is not completed, set a cancelled state.
     *
     * @param mayInterruptIfRunning nothing is cancelled unless this is true.
     * @return if the task was completed to a cancelled state by this method.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // With false, the future is left untouched and false is returned, even if it is still
        // pending.
        if (!mayInterruptIfRunning) return false;

        synchronized (mLock) {
            // An earlier value or exception wins, and cancel then returns false.
            if (isDoneLocked()) return false;

            // Cancellation sets completed as well, so both timed and untimed get reach the
            // cancelled check.
            completed = true;
            cancelled = true;
            mLock.notifyAll();
            listeners.runListeners();
        }
        // Only the call that moved the future to cancelled returns true.
        return true;
    }

    @Override
    public T get() throws CancellationException, ExecutionException, InterruptedException {
        synchronized (mLock) {
            // Loops because wait can return on a spurious wakeup.
            while (!isDoneLocked()) {
                // block on the lock until we're done.
                mLock.wait();
            }

            // A stored exception is checked before cancellation. The two cannot both be set,
            // because each setter returns early once the future is done.
            if (exception != null) {
                // The stored throwable becomes the cause, which callers reach through getCause.
                throw new ExecutionException(exception);
            }

            if (cancelled) {
                throw new CancellationException("SettableFuture was cancelled.");
            }

            return value;
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws CancellationException, ExecutionException, InterruptedException, TimeoutException {
        synchronized (mLock) {
            if (!isDoneLocked()) {
                // block on the lock until we time out or are done.
                long millis = unit.toMillis(timeout);
                // A timeout under one millisecond converts to 0 and skips waiting. For example, 500
                // microseconds gives an immediate TimeoutException if the future is not yet done.
                if (millis != 0L) {
                    // Zero is excluded because wait(0) would block with no time limit.
                    mLock.wait(millis);
                }
            }

            // Checked before completed, since setException leaves completed false.
            if (exception != null) {
                throw new ExecutionException(exception);
            }

            // Still not complete after the wait means the time ran out.
            if (!completed) {
                throw new TimeoutException("SettableFuture timed out.");
            }

            if (cancelled) {
                throw new CancellationException("SettableFuture was cancelled.");
            }

            return value;
        }
    }

    @Override
    public boolean isCancelled() {
        // Reading under mLock shows a cancel made on another thread.
        synchronized (mLock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (mLock) {
            // True after a value, an exception or a cancel.
            return isDoneLocked();
        }
    }
}
