/*
 * Rebuilds a ParcelRecord from a Parcel holding a length-bounded block of id-tagged fields.
 * createFromParcel gets the block end from ParcelHelper.readHeader and reads field headers until
 * that end. It stores each known id's value in a local and skips the rest, then passes the locals
 * to the ParcelRecord constructor. Fields that never appear keep their defaults of null, 0 or
 * false.
 */
package app.core.impl.shared.model.proto;

import android.os.Parcel;
import android.os.Parcelable;
import lib.parcel.ParcelHelper;

public final class ParcelRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        String text = null;
        ParcelRecord[] children = null;
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        int thirdInt = 0;
        int fourthInt = 0;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Reading stops at the block end, so data after this record stays in the parcel for the
        // caller.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch(0xFFFF & header) {
                case 2: {
                    // Each reader receives the whole header; if an id repeats, the later value
                    // overwrites the earlier one.
                    text = ParcelHelper.readString(parcel, header);
                    break;
                }
                case 3: {
                    firstInt = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 4: {
                    secondInt = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 5: {
                    firstFlag = ParcelHelper.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    thirdInt = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 7: {
                    fourthInt = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 8: {
                    // Field 8 is an array of records, each built through ParcelRecord.CREATOR.
                    children = ParcelHelper.readTypedArray(parcel, header, ParcelRecord.CREATOR);
                    break;
                }
                case 9: {
                    secondFlag = ParcelHelper.readBoolean(parcel, header);
                    break;
                }
                case 10: {
                    thirdFlag = ParcelHelper.readBoolean(parcel, header);
                    break;
                }
                case 11: {
                    fourthFlag = ParcelHelper.readBoolean(parcel, header);
                    break;
                }
                default: {
                    // Ids not handled above, including 1, are skipped, so records carrying extra
                    // fields still parse.
                    ParcelHelper.skipUnknown(parcel, header);
                }
            }
        }

        ParcelHelper.checkEnd(parcel, end);
        // Argument order differs from id order: children (id 8) is passed after fourthInt (id 7)
        // and before the three later flags.
        return new ParcelRecord(text, firstInt, secondInt, firstFlag, thirdInt, fourthInt, children, secondFlag, thirdFlag, fourthFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every element null, typed as ParcelRecord[].
        return new ParcelRecord[size];
    }
}
