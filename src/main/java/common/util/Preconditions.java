/*
 * Throws IllegalStateException with the caller's message unless running on the main looper's
 * thread, including on threads that have no looper.
 */
package common.util;

import android.os.Looper;

/** Checks of the calling thread. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
