package app.client.platform.services.internal.adloader;

/**
 * Told when a page has loaded and drawn.
 */
public interface RenderListener {
    /**
     * Fed from onPageFinished; only the URL is passed on.
     */
    void onRender(ResourceRequest request);
}
