package lib.vendor.android.playback.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** Stand-in for the media engine's utility methods. */
public final class MediaUtil {
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** The name given, the app's version and the Android release. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Unlike the engine's, no library version is added after the Android release.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /** The network's country, else the locale's, in upper case. */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && !TextUtils.isEmpty(telephony.getNetworkCountryIso())) {
            return telephony.getNetworkCountryIso().toUpperCase(Locale.US);
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /** The calling thread's looper, else the main looper. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
