package app.ads.sdk.internal.core;

/** Told when an ad earns money. */
public interface PaidEventCallback {
}
