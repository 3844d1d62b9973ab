package lib.vendor.android.playback.util;

import android.os.SystemClock;

/** Stand-in for the media engine's clock. */
public interface TimeSource {
    TimeSource SYSTEM = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
