package app.core.base;

/** Tag interface that the marker types extend. */
public interface Marker {
}
