package gardevik.sdk.library.integration.core.reference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Holds a WebView without keeping it alive. */
public final class WebViewReference extends WeakReference<WebView>
{
    public WebViewReference(WebView webView)
    {
        // get() returns null once the WebView has been collected.
        super(webView);
    }
}
