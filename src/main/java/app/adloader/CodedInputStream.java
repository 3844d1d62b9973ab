package app.adloader;

import java.io.IOException;

/** Reads the protobuf wire encoding from part of a byte array. */
public final class CodedInputStream {
    public final byte[] buffer;
    /** Offset in {@link #buffer} where this stream's data starts; positions count from it. */
    public final int offset;
    /** The tag read last; 0 at the end of the input. */
    public int lastTag;
    /**
     * Exclusive end of this stream's data in buffer: offset + length.
     */
    private final int end;
    private int bufferPos;
    /**
     * Absolute end of the nested message being read. MAX_VALUE means no nested message, so end
     * alone bounds reads.
     */
    private int currentLimit = Integer.MAX_VALUE;

    public CodedInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.bufferPos = offset;
        this.end = offset + length;
    }

    /** Reads a field's tag, or returns 0 at the end of the input or of the message being read. */
    public int readTag() throws IOException {
        // Reaching a nested message's limit looks like end of input, so that message's mergeFrom
        // stops there.
        if (bufferPos == Math.min(end, currentLimit)) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // Field number 0 is not valid. For example, a tag byte of 0x00 or 0x07 both give field
        // number 0.
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public int getPosition() {
        return bufferPos - offset;
    }

    /** Goes back to {@code position}, as read when {@code tag} was the last tag. */
    public void rewindTo(int position, int tag) {
        // position counts from offset, as getPosition returns it. It is not checked against end or
        // the current limit.
        bufferPos = offset + position;
        lastTag = tag;
    }

    /** Skips the value of a field with {@code tag}; returns false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        // The low three bits are the wire type: 0 varint, 1 eight bytes, 2 length-delimited, 3
        // start group, 4 end group, 5 four bytes.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                // The group must close with its own field number and wire type 4. For example,
                // start tag 11 (field 1) expects end tag 12.
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    /** Reads a length-delimited message into {@code message}. */
    public void readMessage(MergeableMessage message) throws IOException {
        int length = readRawVarint32();
        // A negative length comes from a varint whose low 32 bits have the sign bit set.
        if (length < 0 || length > Math.min(end, currentLimit) - bufferPos) {
            throw truncated();
        }
        int oldLimit = currentLimit;
        // Nested reads stop at the end of this message's bytes.
        currentLimit = bufferPos + length;
        message.mergeFrom(this);
        // mergeFrom must stop by reaching the limit (tag 0). Stopping on an end-group tag is an
        // error here.
        if (lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        currentLimit = oldLimit;
    }

    /** Reads a varint of up to ten bytes and keeps its low 32 bits. */
    public int readRawVarint32() throws IOException {
        // A ten-byte varint for -1 reads back as -1 after the cast.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        // At most ten bytes, with shifts 0 through 63. A tenth byte with its high bit set is
        // rejected as malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private byte readRawByte() throws IOException {
        if (bufferPos == Math.min(end, currentLimit)) {
            throw truncated();
        }
        return buffer[bufferPos++];
    }

    private void skipRawBytes(int size) throws IOException {
        // A negative size comes from a length varint that does not fit in a positive int.
        if (size < 0 || size > Math.min(end, currentLimit) - bufferPos) {
            throw truncated();
        }
        bufferPos += size;
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
