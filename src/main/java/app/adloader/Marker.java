package app.adloader;

/** Marks a holder class. */
public @interface Marker {
}
