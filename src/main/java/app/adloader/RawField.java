package app.adloader;

/** An unknown field as read: its tag and the bytes of its value. */
public final class RawField {
    public final int tag;
    public final byte[] bytes;

    /**
     * Stores the array without copying, so later changes to it show up here.
     */
    public RawField(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }
}
