package app.client.platform.services.internal.adloader;

/**
 * Bytes that cannot change once made.
 */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        // The array is copied here and in toByteArray, so no caller's array ever shares storage
        // with the held bytes. A null array throws NullPointerException.
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
