package app.adloader;

import java.io.IOException;

/** Base of the wire messages: sizing, writing and merging fields read from the wire. */
public abstract class MergeableMessage implements ProtoMessage, Cloneable {
    /** Size cache of subclasses; -1 means not computed. */
    public int cachedSize;

    /** The number of bytes {@link #writeTo} writes. */
    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    /** Reads fields into this message until the input or its current limit ends. */
    public abstract ProtoMessage mergeFrom(CodedInputStream input) throws IOException;

    public MergeableMessage parseFrom(CodedInputStream input) throws IOException {
        mergeFrom(input);
        return this;
    }

    public Object cloneMessage() throws CloneNotSupportedException {
        // Shallow copy: fields that hold objects are shared with the original.
        return super.clone();
    }

    /** Merges the encoded {@code data} into {@code message}. */
    public static <T extends MergeableMessage> T mergeFrom(T message, byte[] data) throws InvalidProtocolBufferException {
        try {
            // Reads the whole array, from index 0 to its length.
            message.mergeFrom(new CodedInputStream(data, 0, data.length));
            return message;
        } catch (InvalidProtocolBufferException e) {
            // Left as the checked exception, so callers can tell malformed input apart.
            throw e;
        } catch (IOException e) {
            // Any other IOException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Returns the encoding of {@code message}. */
    public static byte[] toByteArray(MergeableMessage message) {
        // Sized exactly. If writeTo writes more than getSerializedSize reports, the out-of-space
        // error becomes IllegalStateException.
        byte[] data = new byte[message.getSerializedSize()];
        try {
            message.writeTo(new CodedOutputStream(data, 0, data.length));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
