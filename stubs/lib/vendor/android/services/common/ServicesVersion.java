package lib.vendor.android.services.common;

/** Stand-in for the Play services version constant. */
public class ServicesVersion {
    public static final int CODE = 1;
}
