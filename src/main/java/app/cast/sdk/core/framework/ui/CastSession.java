package app.cast.sdk.core.framework.ui;

import app.cast.device.client.framework.core.ReceiverSession;
import app.cast.device.remote.media.session.control.MediaClient;

/** A session with a cast receiver, as its controllers see it. */
public class CastSession extends ReceiverSession {
    /**
     * Presenters later read this client as session.client.
     */
    public CastSession(MediaClient client) {
        super(client);
    }
}
