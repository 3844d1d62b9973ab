package lib.vendor.android.services.common;

import android.content.Context;

/** Stand-in for the Play services availability check: answers success (0) unless a failure code was set. */
public class ServicesAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();
    private int result;

    /** Makes later checks answer the given code (0 is success). */
    public void setResult(int result) {
        this.result = result;
    }

    public int check(Context context, int minVersion) {
        return result;
    }
}
