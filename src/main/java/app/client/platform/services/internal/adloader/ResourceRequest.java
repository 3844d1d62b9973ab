package app.client.platform.services.internal.adloader;

/**
 * A page or resource that a WebView is about to load, or has loaded.
 */
public final class ResourceRequest {
    /**
     * Keeps only the URL as a string; the method, headers and other request details are dropped.
     */
    public final String url;

    public ResourceRequest(String url) {
        this.url = url;
    }
}
