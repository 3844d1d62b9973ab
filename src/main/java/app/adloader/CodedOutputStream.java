/*
 * Encodes fields in the protobuf wire format into a fixed region of an array. The compute methods
 * predict byte counts so a caller can size a buffer exactly, and the write methods then fill it,
 * throwing IOException if the region runs out. writeMessage depends on getSerializedSize matching
 * what writeTo emits.
 */
package app.adloader;

import java.io.IOException;

/** Writes the protobuf wire encoding into part of a byte array. */
public final class CodedOutputStream {
    private final byte[] buffer;
    /**
     * This is the exclusive end of the writable region, and position never moves past it.
     */
    private final int limit;
    private int position;

    public CodedOutputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        // Wire type 0 (varint) leaves the low three tag bits zero, so the tag is just the field
        // number shifted left by 3; for example, field 2 gives tag 16.
        writeRawVarint32(fieldNumber << 3);
        writeRawVarint64(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeRawVarint32(fieldNumber << 3);
        writeRawVarint64(value);
    }

    /** Writes {@code message} length-delimited. */
    public void writeMessage(int fieldNumber, MergeableMessage message) throws IOException {
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeRawVarint32(int value) throws IOException {
        // Masking to an unsigned 32-bit value keeps a negative int to at most five bytes, unlike
        // the sign-extended path of writeInt32.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        if (limit - position < bytes.length) {
            throw outOfSpace();
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /** A negative value takes ten bytes, its sign extended to 64 bits. */
    private void writeRawVarint64(long value) throws IOException {
        while (true) {
            if (position == limit) {
                throw outOfSpace();
            }
            // When no bits remain above the low seven, this is the last byte and its high bit
            // stays clear; for example, 300 writes 0xAC and then 0x02.
            if ((value & ~0x7FL) == 0) {
                buffer[position++] = (byte) value;
                return;
            }
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
    }

    private static IOException outOfSpace() {
        return new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    public static int computeRawVarint32Size(int value) {
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    private static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeRawVarint32Size(fieldNumber << 3) + computeRawVarint64Size(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeRawVarint32Size(fieldNumber << 3) + computeRawVarint64Size(value);
    }

    public static int computeMessageSize(int fieldNumber, MergeableMessage message) {
        int size = message.getSerializedSize();
        return computeRawVarint32Size(fieldNumber << 3) + computeRawVarint32Size(size) + size;
    }
}
