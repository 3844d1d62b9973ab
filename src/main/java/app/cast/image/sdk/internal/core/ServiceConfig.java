package app.cast.image.sdk.internal.core;

/** The service configuration the adapter was built with. */
public interface ServiceConfig {
}
