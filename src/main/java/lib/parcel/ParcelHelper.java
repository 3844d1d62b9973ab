package lib.parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes parcels of tagged fields. Each field starts with a header int: the field id in
 * the low 16 bits and the value's size in the high 16, or 0xFFFF there and the size in the next int.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads an object's header and returns the position where its fields end. */
    public static int readHeader(Parcel parcel) {
        // The object header has the same form as a field header, and only its size part is used.
        int size = readSize(parcel, parcel.readInt());
        // For a long-form header at 0, the size int at 4 leaves the position at 8, so size 40 ends
        // at 48.
        return parcel.dataPosition() + size;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Size 0 marks an absent value; nothing is read and null is returned.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumps to start + size, so padding inside the field is skipped whatever readString
        // consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        // Reads one int whatever size the header declares.
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true, which matches the 1 that writeBoolean writes.
        return readInt(parcel, header) != 0;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknown(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Skipping by the declared size lets the read continue past fields it does not know.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws unless reading stopped exactly at {@code end}. */
    public static void checkEnd(Parcel parcel, int end) {
        // Reading past end and stopping short of it both throw.
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    private static int readSize(Parcel parcel, int header) {
        // Header 0x00080003 is field 3 with size 8. Header 0xFFFF0003 takes its size from the next
        // int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
