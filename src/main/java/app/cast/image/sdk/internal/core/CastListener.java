package app.cast.image.sdk.internal.core;

/** The listener the adapter was built with. */
public interface CastListener {
}
