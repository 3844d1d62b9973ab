package app.adloader;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.util.ParcelReader;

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
        int j = ParcelReader.readHeader(parcel);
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
                s = ParcelReader.readString(parcel, l);
                break;

            case 3: // '\003'
                k = ParcelReader.readInt(parcel, l);
                break;

            case 4: // '\004'
                i = ParcelReader.readInt(parcel, l);
                break;

            case 5: // '\005'
                flag = ParcelReader.readBoolean(parcel, l);
                break;

            case 6: // '\006'
                flag1 = ParcelReader.readBoolean(parcel, l);
                break;

            default:
                // Ids other than 2 to 6 are stepped over, so a parcel carrying extra fields still
                // reads.
                ParcelReader.skipUnknownField(parcel, l);
                break;
            }
        } while (true);
        ParcelReader.finishHeader(parcel, j);
        // Absent fields keep their defaults: null, 0 or false.
        return new AdParams(s, k, i, flag, flag1);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParams[i];
    }
}
