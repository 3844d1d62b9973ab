/*
 * Returns a non-null argument unchanged and throws NullPointerException with a fixed message for
 * null.
 */
package common.util;

/** Argument checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
