package app.adloader;

/** The builder used when no remote builder can be had; it loads no ads. */
public final class EmptyAdLoaderBuilder {
}
