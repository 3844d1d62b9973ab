package app.client.platform.services.internal.adloader;

import android.webkit.WebResourceResponse;

/**
 * May answer a resource request itself; null lets the WebView load it.
 */
public interface RequestInterceptor {
    /**
     * The WebView calls this off the UI thread, once for each resource.
     */
    WebResourceResponse interceptRequest(ResourceRequest request);
}
