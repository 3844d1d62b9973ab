package app.sdk.android.services.cast.device.client;

import com.google.android.gms.common.api.Status;

/**
 * A {@link MediaClient.MediaResult} that holds a fixed {@link Status}.
 */
public final class AppStatusResult implements MediaClient.MediaResult {
    public final Status status;

    public AppStatusResult(Status status) {
        this.status = status;
    }

    /**
     * The same Status is returned on every call and may be null if the constructor was given null.
     */
    @Override
    public final Status getStatus() {
        return status;
    }
}
