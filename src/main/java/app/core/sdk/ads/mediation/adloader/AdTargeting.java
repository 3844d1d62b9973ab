/*
 * Declares read-only accessors for ad targeting: category, level, tags, date, location, and
 * enabled and debug flags.
 */
package app.core.sdk.ads.mediation.adloader;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdTargeting {
    int getCategory();

    int getLevel();

    Set<String> getTags();

    boolean isEnabled();

    Date getDate();

    boolean isDebug();

    Location getLocation();
}
