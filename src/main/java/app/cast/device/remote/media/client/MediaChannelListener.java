package app.cast.device.remote.media.client;

/** Receives the media channel's status, metadata, queue and preload updates. */
public interface MediaChannelListener {
}
