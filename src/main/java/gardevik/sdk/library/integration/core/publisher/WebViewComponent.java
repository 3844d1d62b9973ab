/*
 * Wraps a caller-supplied WebView, turning JavaScript on when it is off so the calls sent by the
 * base class can run; a null view is stored as is.
 */
package gardevik.sdk.library.integration.core.publisher;

import gardevik.sdk.library.integration.core.reference.WebViewReference;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewComponent extends BaseWebComponent
{
    @SuppressLint("SetJavaScriptEnabled")
    public WebViewComponent(WebView webView)
    {
        if ((null != webView) && (!webView.getSettings().getJavaScriptEnabled()))
        {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.webViewReference = new WebViewReference(webView);
    }
}
