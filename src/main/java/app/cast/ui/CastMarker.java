package app.cast.ui;

/**
 * Marker interface.
 */
public interface CastMarker {
}
