package app.cast.device.client.framework.core.media.controller;

import app.cast.device.client.framework.core.ReceiverSession;
import app.cast.device.client.framework.core.media.CastClient;

/** Base of the controllers that show the session's media in a view. */
public abstract class ViewControllerBase {
    /** The attached session's media client, or null. */
    public CastClient mediaClient;

    public void onAttach(ReceiverSession session) {
        this.mediaClient = session.client;
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
        // Leaving the window drops the client until the next onAttach; onAttachedToWindow restores
        // nothing.
        this.mediaClient = null;
    }
}
