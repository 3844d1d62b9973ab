package app.sdk.android.services.cast.device.client;

import app.cast.device.remote.media.client.RequestTimer;

import cast.common.api.ResultCallback;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A {@link ResultCallback} that reports a failed request to the listeners of the
 * client's media channel.
 */
public final class StatusErrorCallback implements ResultCallback {
    /** The callback through which the client and its media channel are reached. */
    public final MediaClient.Callback callback;

    /** The ID of the request being tracked. */
    public final long requestId;

    public StatusErrorCallback(MediaClient.Callback callback, long requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Result result) {
        // The result is cast to Status, so any other Result type throws ClassCastException here.
        Status status = (Status) result;
        // Successful results are dropped; only failures reach the listeners, each with the request
        // ID and status code.
        if (!status.isSuccess()) {
            for (RequestTimer listener : callback.owner.mediaChannel.trackers) {
                // No extra details are passed; listeners receive null.
                listener.onRequestFailed(requestId, status.getStatusCode(), null);
            }
        }
    }
}
