package app.ads.sdk.internal.core.runtime.click;

/** Tracks the clicks on an ad. */
public final class ClickTracker {
}
