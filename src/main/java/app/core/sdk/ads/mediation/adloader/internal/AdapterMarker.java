/*
 * An empty interface that declares no methods for implementers.
 */
package app.core.sdk.ads.mediation.adloader.internal;

public interface AdapterMarker {
}
