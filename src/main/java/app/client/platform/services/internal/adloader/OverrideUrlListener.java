package app.client.platform.services.internal.adloader;

/**
 * Decides whether the WebView leaves a URL to someone else.
 */
public interface OverrideUrlListener {
    /**
     * True keeps the WebView from loading the URL; false lets it load.
     */
    boolean shouldOverrideUrl(ResourceRequest request);
}
