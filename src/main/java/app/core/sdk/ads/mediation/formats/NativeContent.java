package app.core.sdk.ads.mediation.formats;

/**
 * Only holds the nested Asset type; it has no members of its own.
 */
public final class NativeContent {
    /** An image of a native ad. */
    public interface Asset {
    }
}
