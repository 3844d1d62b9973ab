package app.ads.sdk.core.nativead.adloader;

/** A native ad, known by its id. */
public final class NativeAdInfo {
    public final String adsId;

    /**
     * The id is kept as given, without checks.
     */
    public NativeAdInfo(String adsId) {
        this.adsId = adsId;
    }
}
