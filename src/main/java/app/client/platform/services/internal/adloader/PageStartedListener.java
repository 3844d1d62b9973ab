package app.client.platform.services.internal.adloader;

/**
 * Told when a page starts loading.
 */
public interface PageStartedListener {
    /**
     * Only the URL is given; the WebView and the favicon are not passed on.
     */
    void onPageStarted(ResourceRequest request);
}
