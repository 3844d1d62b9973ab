/*
 * Rebuilds an AdParams from a parcel holding a block of tagged fields. readHeader gives the
 * block's end, and the loop reads one field header at a time until that end. Each header's tag
 * picks which of five values to read, and checkEnd runs before the object is built.
 */
package app.adloader;

import android.os.Parcel;
import android.os.Parcelable;

import lib.parcel.ParcelHelper;

public final class AdParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: zero, false or null.
        int second = 0;
        // end is where this object's data ends; the loop below stops there rather than at
        // the end of the parcel.
        int end = ParcelHelper.readHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int first = 0;
        String name = null;
        do {
            if (parcel.dataPosition() >= end) {
                break;
            }
            int header = parcel.readInt();
            // The char cast keeps only the header's low 16 bits as the tag.
            switch ((char) header) {
            case 2:
                name = ParcelHelper.readString(parcel, header);
                break;

            case 3:
                first = ParcelHelper.readInt(parcel, header);
                break;

            case 4:
                second = ParcelHelper.readInt(parcel, header);
                break;

            case 5:
                firstFlag = ParcelHelper.readBoolean(parcel, header);
                break;

            case 6:
                secondFlag = ParcelHelper.readBoolean(parcel, header);
                break;

            default:
                // Tags outside 2 to 6 go to skipUnknown so reading continues with the next field.
                ParcelHelper.skipUnknown(parcel, header);
                break;
            }
        } while (true);
        ParcelHelper.checkEnd(parcel, end);
        return new AdParams(name, first, second, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdParams[size];
    }
}
