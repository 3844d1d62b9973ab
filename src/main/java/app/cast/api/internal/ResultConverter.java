package app.cast.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Makes the result that a failed call completes with. */
public interface ResultConverter {
    /**
     * Called with the failing status; the returned result completes the call.
     */
    Result createResult(Status status);
}
