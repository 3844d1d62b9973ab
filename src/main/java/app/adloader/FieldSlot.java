/*
 * Holds the raw unknown fields for one field number and writes each one back out as its tag
 * followed by its stored bytes. getSerializedSize walks the same list in the same way, so the two
 * stay in step.
 */
package app.adloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The unknown fields kept under one field number, in the order read. */
public final class FieldSlot {
    public List<RawField> fields = new ArrayList<>();
    public Object value;
    public byte[] bytes;

    public int getSerializedSize() {
        int size = 0;
        for (RawField field : fields) {
            size += CodedOutputStream.computeRawVarint32Size(field.tag) + field.bytes.length;
        }
        return size;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        for (RawField field : fields) {
            output.writeRawVarint32(field.tag);
            output.writeRawBytes(field.bytes);
        }
    }
}
