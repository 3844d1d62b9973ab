/*
 * Rejects any key version outside 0 to VERSION by throwing GeneralSecurityException.
 */
package app.client.platform.services.internal.adloader;

import java.security.GeneralSecurityException;

public final class KeyValidator {
    /** The only key version this code reads. */
    public static final int VERSION = 0;

    public static void checkVersion(int version) throws GeneralSecurityException {
        // With VERSION 0 only version 0 passes; 1 or -1 throws with a message naming both numbers.
        if (version < 0 || version > VERSION) {
            throw new GeneralSecurityException("key has version " + version + "; only keys up to version " + VERSION + " are supported");
        }
    }
}
