package app.cast.device.client.framework.core;

import app.cast.device.remote.media.session.control.MediaClient;

/** A session with a cast receiver, and the media client of it. */
public class ReceiverSession {
    public final MediaClient client;

    /**
     * Keeps the client as given; controllers read it on attach.
     */
    public ReceiverSession(MediaClient client) {
        this.client = client;
    }
}
