/*
 * Writes a record to a Parcel as an outer object header followed by one header per field, the
 * header's high 16 bits giving the size and its low 16 bits the id. Ints and booleans carry their
 * size, 4, in the header, while the string and the child array use a 0xFFFF size marker and a
 * length word patched after the field is written.
 */
package app.core.impl.shared.model.proto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record written as tagged fields, ids 2 to 11, each behind a header int, as
 * ParcelRecordCreator reads it back.
 */
public final class ParcelRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelRecordCreator();

    public final String text;
    public final int firstInt;
    public final int secondInt;
    public final boolean firstFlag;
    public final int thirdInt;
    public final int fourthInt;
    public final ParcelRecord[] children;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public ParcelRecord(String text, int firstInt, int secondInt, boolean firstFlag, int thirdInt, int fourthInt,
            ParcelRecord[] children, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        this.text = text;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.children = children;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The object is closed last, so its length covers every field.
        int object = begin(out, 0x4F45);
        // Null text and null children are left out rather than written empty, so a reader must
        // treat ids 2 and 8 as optional.
        if (text != null) {
            int field = begin(out, 2);
            out.writeString(text);
            end(out, field);
        }
        writeInt(out, 3, firstInt);
        writeInt(out, 4, secondInt);
        // Booleans go out as int fields holding 1 or 0.
        writeInt(out, 5, firstFlag ? 1 : 0);
        writeInt(out, 6, thirdInt);
        writeInt(out, 7, fourthInt);
        if (children != null) {
            int field = begin(out, 8);
            out.writeTypedArray(children, flags);
            end(out, field);
        }
        writeInt(out, 9, secondFlag ? 1 : 0);
        writeInt(out, 10, thirdFlag ? 1 : 0);
        writeInt(out, 11, fourthFlag ? 1 : 0);
        end(out, object);
    }

    /** An int field: its size, 4, in the header's high half. */
    private static void writeInt(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }

    /** Opens a field whose size follows its header; returns where that size goes. */
    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void end(Parcel out, int start) {
        int end = out.dataPosition();
        // start lies just past the zero placeholder, so start - 4 is the placeholder: data running
        // from 100 to 120 gets length 20 written at 96, and the position then returns to 120.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
