package cast.sdk.framework.common.api.base;

import com.google.android.gms.common.api.Status;

/** A call's failure, carrying the failed status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super("Status code " + status.getStatusCode());
        this.status = status;
    }
}
