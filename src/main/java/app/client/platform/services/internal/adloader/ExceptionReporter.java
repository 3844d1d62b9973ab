/*
 * Logs a failure at error level under the AdsCrash tag, naming the place that failed and the build
 * string given to obtain.
 */
package app.client.platform.services.internal.adloader;

import android.content.Context;
import android.util.Log;

/**
 * Reports failures of the SDK, with the build that they happened in.
 */
public final class ExceptionReporter {
    public static final String TAG = "AdsCrash";

    public final String buildInfo;

    private ExceptionReporter(String buildInfo) {
        this.buildInfo = buildInfo;
    }

    public static ExceptionReporter obtain(Context context, String buildInfo) {
        return new ExceptionReporter(buildInfo);
    }

    public void report(Throwable error, String where) {
        // For example, report(e, "load") logs "load failed in build " plus buildInfo, with e's
        // stack trace.
        Log.e(TAG, where + " failed in build " + buildInfo, error);
    }
}
