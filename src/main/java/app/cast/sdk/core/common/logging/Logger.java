package app.cast.sdk.core.common.logging;

import android.util.Log;

/** Writes a component's messages to the log under its tag. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void e(Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }
}
