package app.cast.image.sdk.framework.clock;

/** The cast options the adapter was built with. */
public interface CastOptions {
}
