package app.cast.device.client.framework.core;

import app.cast.device.remote.media.session.control.MediaClient;

/** A session with a cast receiver, and the media client of it. */
public class ImageLoaderSession {
    public final MediaClient client;

    public ImageLoaderSession(MediaClient client) {
        this.client = client;
    }
}
