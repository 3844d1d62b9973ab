package app.adloader;

import android.os.Parcel;
import android.os.Parcelable;

import lib.parcel.ParcelHelper;

/**
 * Rebuilds AdParams from a parcel written as a sequence of tagged fields, so fields may arrive in
 * any order and any of them may be absent.
 */
public final class AdParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        // j is the end position of this object's data; the loop below stops there rather than at
        // the end of the parcel.
        int j = ParcelHelper.readHeader(parcel);
        boolean flag = false;
        boolean flag1 = false;
        int k = 0;
        String s = null;
        do {
            if (parcel.dataPosition() >= j) {
                break;
            }
            int l = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the field header as the field id.
            switch ((char) l) {
            case 2: // '\002'
                s = ParcelHelper.readString(parcel, l);
                break;

            case 3: // '\003'
                k = ParcelHelper.readInt(parcel, l);
                break;

            case 4: // '\004'
                i = ParcelHelper.readInt(parcel, l);
                break;

            case 5: // '\005'
                flag = ParcelHelper.readBoolean(parcel, l);
                break;

            case 6: // '\006'
                flag1 = ParcelHelper.readBoolean(parcel, l);
                break;

            default:
                // Ids other than 2 to 6 are stepped over, so a parcel carrying extra fields still
                // reads.
                ParcelHelper.skipUnknown(parcel, l);
                break;
            }
        } while (true);
        ParcelHelper.checkEnd(parcel, j);
        // Absent fields keep their defaults: null, 0 or false.
        return new AdParams(s, k, i, flag, flag1);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParams[i];
    }
}
