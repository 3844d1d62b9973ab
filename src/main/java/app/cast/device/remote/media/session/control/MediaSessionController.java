package app.cast.device.remote.media.session.control;

import app.cast.device.remote.media.client.MediaChannelListener;

/** The media client's listener on its channel: brings the client's state up to the channel's. */
public final class MediaSessionController implements MediaChannelListener {
    public final MediaClient client;

    /**
     * MediaClient registers this controller as its channel's listener.
     */
    public MediaSessionController(MediaClient client) {
        this.client = client;
    }

    public void syncState() {
        // Copies the reference as is; a null playback status means the client has no media
        // session.
        client.status = client.channel.playbackStatus;
    }
}
