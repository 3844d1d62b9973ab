package lib.vendor.android.services.ads;

/** Stand-in for the ad service's banner size. */
public class AdsSize {
    public static final AdsSize BANNER = new AdsSize(320, 50);

    public final int width;
    public final int height;

    public AdsSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
