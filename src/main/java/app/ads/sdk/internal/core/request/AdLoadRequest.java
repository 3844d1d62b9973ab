package app.ads.sdk.internal.core.request;

/** The request an ad is loaded with. */
public final class AdLoadRequest {
}
