package app.cast.common.api;

import com.google.android.gms.common.api.Status;

/** A failed call, with the status it failed with. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // Message is code, colon, then text; a null status message with code 8 gives "8: ".
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
