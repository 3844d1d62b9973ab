/*
 * Static helpers for the Cast client: null-safe equality and namespace validation.
 */
package cast.sdk.framework.common.device.internal;

import android.text.TextUtils;

import java.util.Objects;

/** Helpers of the Cast device client. */
public final class CastUtils {
    private CastUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void validateNamespace(String namespace) {
        // TextUtils.isEmpty treats null and "" alike, so both throw IllegalArgumentException.
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
    }
}
