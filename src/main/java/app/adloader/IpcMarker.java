package app.adloader;

/**
 * Marker interface.
 */
public interface IpcMarker {
}
