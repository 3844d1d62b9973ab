package app.adloader;

/** Marks classes internal to the ad SDK. */
public @interface SdkInternal {
}
