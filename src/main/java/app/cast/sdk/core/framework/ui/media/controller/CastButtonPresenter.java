package app.cast.sdk.core.framework.ui.media.controller;

import app.cast.sdk.core.framework.ui.CastSession;
import app.cast.sdk.core.framework.ui.media.CastMediaClient;

/** Base of the controllers that keep a view in step with the cast session. */
public abstract class CastButtonPresenter {
    /** The connected session's media client, or null. */
    public CastMediaClient mediaClient;

    public void onSessionConnected(CastSession session) {
        // Controllers follow this client until the session ends.
        this.mediaClient = session.client;
    }

    public void onSessionEnded() {
        // Null afterwards, so controllers behave as if no session were connected.
        this.mediaClient = null;
    }

    /**
     * Empty hooks that subclasses override when needed.
     */
    public void onSessionStarting() {
    }

    public void onMetadataChanged() {
    }
}
