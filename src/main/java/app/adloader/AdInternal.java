package app.adloader;

/** Marks the ad SDK's internal classes. */
public @interface AdInternal {
}
