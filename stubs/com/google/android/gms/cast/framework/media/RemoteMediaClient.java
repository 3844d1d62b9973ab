package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a cast session's remote media client: no receiver runs; it keeps the loaded media and its play state, and tells its listeners. */
public class RemoteMediaClient {
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaInfo mediaInfo;
    private boolean playing;

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    /** Loads the media and starts playing it. */
    public void load(MediaInfo mediaInfo) {
        for (Listener listener : listeners) {
            listener.onSendingRemoteMediaRequest();
        }
        // State changes at once here; the Cast SDK updates it when the receiver's status arrives.
        this.mediaInfo = mediaInfo;
        playing = true;
        for (Listener listener : listeners) {
            listener.onMetadataUpdated();
            listener.onStatusUpdated();
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Pauses playing media, or plays paused media; does nothing with no media loaded. */
    public void togglePlayback() {
        if (mediaInfo == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onSendingRemoteMediaRequest();
        }
        playing = !playing;
        for (Listener listener : listeners) {
            listener.onStatusUpdated();
        }
    }
}
