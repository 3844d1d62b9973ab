/*
 * Declares no members, so implementing it imposes no method contract.
 */
package app.core.sdk.ads.mediation.adloader;

public interface CastOptionsProvider {
}
