package app.cast.image.sdk.internal.core;

/** Marks the Cast API adapter. */
public interface CastApi {
}
