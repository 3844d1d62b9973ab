package app.cast.device.remote.media.client;

import android.os.Handler;
import android.os.Looper;

/** Tracks one pending request of a channel and fails it when its time runs out. */
public final class RequestTimer {
    /** The status code of a request that got no reply in time. */
    public static final int TIMEOUT = 15;
    public final long timeoutMs;
    /**
     * Main-looper handler, so the timeout fires on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = () -> fail(TIMEOUT);
    public long requestId = -1;
    public RequestCallback callback;

    public RequestTimer(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void track(long requestId, RequestCallback callback) {
        // Replaces any pending request; the old callback is never told.
        handler.removeCallbacks(timeout);
        this.requestId = requestId;
        this.callback = callback;
        handler.postDelayed(timeout, timeoutMs);
    }

    /** Fails the pending request with the status code when it is the one given. */
    public void onRequestFailed(long requestId, int statusCode, Object details) {
        if (this.requestId == requestId) {
            fail(statusCode);
        }
    }

    /** Ends the pending request, if any, with the status code. */
    public void fail(int statusCode) {
        // Fields are cleared before the callback runs, so it can track a new request; -1 means
        // none pending.
        long id = requestId;
        RequestCallback cb = callback;
        if (id == -1) {
            return;
        }
        handler.removeCallbacks(timeout);
        requestId = -1;
        callback = null;
        if (cb != null) {
            cb.onRequestResult(id, statusCode, null);
        }
    }
}
