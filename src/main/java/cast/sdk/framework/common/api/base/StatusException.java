package cast.sdk.framework.common.api.base;

import app.cast.common.api.ApiException;

import com.google.android.gms.common.api.Status;

/** A call's failure, carrying the failed status. */
public class StatusException extends ApiException {
    /**
     * Passes the failed status up to ApiException.
     */
    public StatusException(Status status) {
        super(status);
    }
}
