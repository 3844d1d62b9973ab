package lib.vendor.android.playback.analytics;

/** Stand-in for the media engine's analytics collector: the listener the player hands its source and meter. */
public class AnalyticsHub {

    public static class Factory {

        public AnalyticsHub create() {
            return new AnalyticsHub();
        }
    }
}
