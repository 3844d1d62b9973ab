/*
 * A thin wrapper over android.util.Log that keeps one tag and formats messages with String.format.
 */
package cast.sdk.framework.common.device.internal;

import android.util.Log;

/** Logs under a tag. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        // The message is formatted before Log.d is called, so a format string that does not match
        // its arguments throws here.
        Log.d(tag, String.format(format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void e(Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }
}
