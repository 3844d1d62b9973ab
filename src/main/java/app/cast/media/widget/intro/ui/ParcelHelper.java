package app.cast.media.widget.intro.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes values the way the remote side's generated code reads them. */
public final class ParcelHelper {
    /**
     * Has only static helpers and no instances.
     */
    private ParcelHelper() {
    }

    /** A 0 for null, else a 1 and the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 write the value as a plain argument rather than as a return value.
            value.writeToParcel(parcel, 0);
        }
    }
}
