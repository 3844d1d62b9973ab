package lib.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.adloader.ListenableFuture;
import app.ads.sdk.core.nativead.adloader.FutureCallback;

/** Future helpers of the ad SDK. */
public final class SdkUtil {
    private SdkUtil() {
    }

    /** Once {@code future} is done, gives its value or failure to {@code callback} on {@code executor}. */
    public static <T> void addCallback(ListenableFuture<T> future, FutureCallback callback, Executor executor) {
        // The listener runs on executor, so both callbacks run there. get does not block because
        // the future is already done.
        future.addListener(() -> {
            T value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                // The cause the future recorded is passed on, not the ExecutionException that
                // wraps it.
                callback.onFailure(e.getCause());
                return;
            } catch (InterruptedException | RuntimeException e) {
                // Runtime failures such as CancellationException also reach onFailure, and no
                // value is delivered.
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }
}
