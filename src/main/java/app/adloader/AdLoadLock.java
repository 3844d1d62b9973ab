package app.adloader;

/** The object an InterstitialAd's loads lock on. */
public final class AdLoadLock {
}
