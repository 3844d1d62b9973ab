/*
 * An empty interface; implementing it adds no required methods to a class.
 */
package app.core.sdk.ads.mediation.adloader;

public interface CastMarker {
}
