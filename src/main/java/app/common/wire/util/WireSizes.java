package app.common.wire.util;

import app.adloader.CodedOutputStream;

/** Adds the encoded size of one field to a running message size. */
public final class WireSizes {
    private WireSizes() {
    }

    /**
     * The value is unboxed, so a null value throws NullPointerException. The same holds for
     * addInt64Size.
     */
    public static int addInt32Size(Integer value, int fieldNumber, int size) {
        return size + CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int addInt64Size(Long value, int fieldNumber, int size) {
        return size + CodedOutputStream.computeInt64Size(fieldNumber, value);
    }
}
