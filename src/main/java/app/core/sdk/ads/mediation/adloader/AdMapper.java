/*
 * Holds ad state in public, freely writable fields: enabled and visible flags, an ad component,
 * and an extras Bundle that starts empty for each instance.
 */
package app.core.sdk.ads.mediation.adloader;

import app.core.sdk.ads.annotations.meta.ClassMarker;
import app.core.sdk.ads.mediation.AdComponent;

import android.os.Bundle;
import android.view.View;

@ClassMarker
public class AdMapper {
    public boolean enabled;
    public boolean visible;
    public AdComponent component;
    public Bundle extras = new Bundle();

    @Deprecated
    public void bindView(View view) {
    }
}
