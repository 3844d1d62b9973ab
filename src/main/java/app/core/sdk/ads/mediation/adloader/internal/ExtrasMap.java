/*
 * Holds extras in a final HashMap whose reference is fixed but whose contents stay mutable.
 */
package app.core.sdk.ads.mediation.adloader.internal;

import app.core.shared.ads.ExtrasHolder;

import java.util.HashMap;

@Deprecated
public final class ExtrasMap implements ExtrasHolder {
    public final HashMap<String, Object> values = new HashMap<>();
}
