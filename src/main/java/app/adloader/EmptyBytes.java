package app.adloader;

/** The shared empty byte array. */
public final class EmptyBytes {
    /**
     * Zero length, so the one shared instance holds nothing a caller could change.
     */
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}
