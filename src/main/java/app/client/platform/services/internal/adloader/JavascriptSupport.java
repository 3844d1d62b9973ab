/*
 * Reports whether WebView.evaluateJavascript can be used, judged only by the device's API level.
 */
package app.client.platform.services.internal.adloader;

import android.os.Build;
import android.webkit.WebView;

public final class JavascriptSupport {
    /** WebView.evaluateJavascript is there from KitKat on. */
    public static boolean canEvaluate(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
