package common.ui;

import android.app.Activity;
import android.content.Context;

/** Records in the activity's app that its intro overlay has been played out. */
public final class ActivityHelper {
    public static final String PREFS = "app.cast.intro";
    public static final String KEY_OVERLAY_SHOWN = "overlay_shown";

    private ActivityHelper() {
    }

    public static void markOverlayShown(Activity activity) {
        // MODE_PRIVATE keeps the file to this app. apply writes to disk in the background, while
        // the new value is readable in memory at once.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_OVERLAY_SHOWN, true).apply();
    }
}
