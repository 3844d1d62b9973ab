/*
 * Static access point to the ad runtime's clock, which reads the system time in UTC.
 */
package app.ads.sdk.internal.core.runtime;

import java.time.Clock;

/** The ad runtime's services. */
public final class Services {
    private Services() {
    }

    public static Clock clock() {
        return Clock.systemUTC();
    }
}
