package cast.common.api;

import com.google.android.gms.common.api.Result;

/** Receives the result of a request. */
public interface ResultCallback<R extends Result> {
    /**
     * Called with the finished request's result, typed by the caller.
     */
    void onResult(R result);
}
