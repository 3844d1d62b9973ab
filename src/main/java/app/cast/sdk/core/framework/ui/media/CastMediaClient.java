package app.cast.sdk.core.framework.ui.media;

import app.cast.device.client.framework.core.media.CastClient;

/** The media client a button controller follows. */
public interface CastMediaClient extends CastClient {
    /**
     * True while a load request is waiting for its reply.
     */
    boolean isLoading();

    boolean isRemoteMediaReady();

    boolean hasSeekableMedia();

    /** Registers the listener for progress updates every {@code periodMs}. */
    void addListener(ProgressListener listener, long periodMs);

    /**
     * Removes a listener that was added with addListener.
     */
    void removeListener(ProgressListener listener);

    interface ProgressListener {
        void onProgressUpdated(long durationMs, long positionMs);
    }
}
