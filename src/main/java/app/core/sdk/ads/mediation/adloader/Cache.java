/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.core.sdk.ads.mediation.adloader;

public interface Cache {
}
