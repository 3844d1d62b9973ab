package app.cast.image.sdk.internal.core;

import app.cast.image.sdk.framework.SessionApi;

import com.google.android.gms.common.api.Status;

/** A session result that holds only its status. */
public final class StatusResult implements SessionApi.SessionResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
