/*
 * Routes four WebView callbacks to four injected listeners, wrapping each URL in a
 * ResourceRequest. The URL-override decision and the intercepted response are whatever the
 * listeners return, while page start and page finish are reported as page-started and render
 * events.
 */
package app.client.platform.services.internal.adloader;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the WebView's load callbacks on to the hooks it was made with.
 */
public class WebViewClientImpl extends WebViewClient {
    /**
     * Each listener is called without a null check, so none may be null.
     */
    public final OverrideUrlListener overrideUrlListener;
    public final PageStartedListener pageStartedListener;
    public final RenderListener renderListener;
    public final RequestInterceptor requestInterceptor;

    public WebViewClientImpl(OverrideUrlListener overrideUrlListener, PageStartedListener pageStartedListener,
            RenderListener renderListener, RequestInterceptor requestInterceptor) {
        this.overrideUrlListener = overrideUrlListener;
        this.pageStartedListener = pageStartedListener;
        this.renderListener = renderListener;
        this.requestInterceptor = requestInterceptor;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the request URL is passed on; the WebResourceRequest's method and headers are
        // dropped, and true stops the WebView loading the URL itself.
        return overrideUrlListener.shouldOverrideUrl(new ResourceRequest(request.getUrl().toString()));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageStartedListener.onPageStarted(new ResourceRequest(url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        renderListener.onRender(new ResourceRequest(url));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Android calls this off the UI thread, and a null return lets the WebView load the
        // resource normally.
        return requestInterceptor.interceptRequest(new ResourceRequest(request.getUrl().toString()));
    }
}
