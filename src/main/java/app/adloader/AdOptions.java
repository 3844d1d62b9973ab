package app.adloader;

/** Options sent along with a request for an ad loader builder. */
public final class AdOptions {
}
