package app.cast.device.client.framework.core.media.controller;

import app.cast.device.client.framework.core.ImageLoaderSession;
import app.cast.device.client.framework.core.media.CastClient;

/** Base of the controllers that show the session's media in a view. */
public abstract class ImageLoaderBase {
    /** The attached session's media client, or null. */
    public CastClient executorProvider;

    public void onAttach(ImageLoaderSession session) {
        this.executorProvider = session.client;
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
        this.executorProvider = null;
    }
}
