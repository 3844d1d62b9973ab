/*
 * Each check throws the exception type that matches its kind of failure, carrying the caller's
 * message, and otherwise returns normally. fromStatus only builds a StatusException around a
 * Status and leaves throwing it to the caller.
 */
package util.checks;

import cast.sdk.framework.common.api.base.StatusException;

import com.google.android.gms.common.api.Status;

/** Argument and state checks of the Cast device client. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * message may be any object; String.valueOf turns a null message into the text "null".
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }
}
