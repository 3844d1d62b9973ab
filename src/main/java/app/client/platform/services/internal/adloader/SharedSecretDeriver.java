/*
 * Derives a shared secret as bytes from an input and a salt, throwing GeneralSecurityException
 * when derivation fails.
 */
package app.client.platform.services.internal.adloader;

import java.security.GeneralSecurityException;

public interface SharedSecretDeriver {
    /**
     * 获取共享密钥的字节表示
     */
    byte[] deriveSecret(byte[] input, byte[] salt) throws GeneralSecurityException;
}
