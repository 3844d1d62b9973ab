package app.client.platform.services.internal.adloader;

import java.security.GeneralSecurityException;

/**
 * Makes the primitive of one key type from its keys, and new keys of that type.
 */
public interface KeyHandler {
    int getVersion();

    Object parsePublicKey(ByteSequence data) throws GeneralSecurityException;

    ProtoMessage newKeyFromBytes(ByteSequence keyData) throws GeneralSecurityException;

    /**
     * Returns Object, so the primitive's type is not checked at compile time and the caller must
     * cast it.
     */
    Object createPrimitive(ProtoMessage data) throws GeneralSecurityException;

    KeyDataMessage newKeyData(ByteSequence keyData) throws GeneralSecurityException;

    ProtoMessage newKeyFromFormat(ProtoMessage format) throws GeneralSecurityException;
}
