package gardevik.sdk.library.integration.core.util;

import android.webkit.WebView;

import org.json.JSONObject;

/** Runs JavaScript in a measurement WebView. */
public final class WebViewUtil
{
    public static final WebViewUtil INSTANCE = new WebViewUtil();

    public static double currentTimestamp()
    {
        // Milliseconds since the epoch, widened to double.
        return System.currentTimeMillis();
    }

    public void callMethod(WebView webView, String method, Float value)
    {
        // A null value becomes the text null, which is also a JavaScript literal.
        call(webView, method, String.valueOf(value));
    }

    /** A null payload calls the method with no argument. */
    public void callMethod(WebView webView, String method, JSONObject payload)
    {
        call(webView, method, payload == null ? "" : payload.toString());
    }

    /** Does nothing for a WebView that is gone. */
    public void injectScript(WebView webView, String script)
    {
        if (webView != null)
        {
            // Must be called on the UI thread. The script runs asynchronously, and its result is
            // dropped because no callback is given.
            webView.evaluateJavascript(script, null);
        }
    }

    private void call(WebView webView, String method, String arguments)
    {
        // Builds a call such as f({"a":1}) for method f and payload {"a":1}, or f() for an empty
        // argument.
        injectScript(webView, method + "(" + arguments + ")");
    }
}
