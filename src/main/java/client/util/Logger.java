package client.util;

import android.util.Log;

import common.util.Preconditions;

/** The ad SDK's log, for its numbered messages such as "#007 Could not call remote method.". */
public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Throws {@link IllegalStateException} with {@code message} off the main thread. */
    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }
}
