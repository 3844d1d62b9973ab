package app.sdk.android.services.cast.device.client;

import com.google.android.gms.common.api.Status;

/**
 * A {@link MediaClient.MediaResult} that holds a fixed {@link Status}.
 */
public final class CastStatusResult implements MediaClient.MediaResult {
    public final Status status;

    public CastStatusResult(Status status) {
        this.status = status;
    }

    /**
     * Returns the Status given at construction, unchanged on every call.
     */
    @Override
    public final Status getStatus() {
        return status;
    }
}
