/*
 * Keeps one receiver's media session state for the UI. The constructor installs a
 * MediaSessionController as the channel's listener, and that controller copies the channel's
 * playbackStatus into status. The player-state tests read that copy, so they are only as current
 * as the last sync. Progress listeners are grouped by period into ProgressEntry objects. Each
 * entry is a self-reposting runnable on the main-thread handler that reports stream duration and
 * position while a media session exists. Connection and loading checks read the channel directly.
 */
package app.cast.device.remote.media.session.control;

import android.os.Handler;
import android.os.Looper;

import app.cast.device.client.framework.core.media.CastClient;
import app.cast.device.remote.media.PlaybackStatus;
import app.cast.device.remote.media.client.MediaControlChannel;
import app.cast.sdk.core.framework.ui.media.CastMediaClient;

import com.google.android.gms.cast.MediaInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Client of a receiver's media session: follows the media channel and tells its listeners. */
public class MediaClient implements CastMediaClient {
    /**
     * These codes match PlaybackStatus.playerState; idle (1) has no test here.
     */
    private static final int PLAYER_STATE_PLAYING = 2;
    private static final int PLAYER_STATE_PAUSED = 3;
    private static final int PLAYER_STATE_BUFFERING = 4;
    private static final int PLAYER_STATE_LOADING = 5;
    public final MediaControlChannel channel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Progress listeners, grouped by their period in ms. */
    public final Map<Long, ProgressEntry> progressEntries = new HashMap<>();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /** The status as of the last sync with the channel. */
    public PlaybackStatus status;

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }
    }

    /** Listeners told the progress every {@code periodMs} while a media session lasts. */
    public final class ProgressEntry {
        public final long periodMs;
        public final Set<ProgressListener> listeners = new CopyOnWriteArraySet<>();
        /**
         * True while the runnable is posted, so addListener does not start a second timer for the
         * same entry.
         */
        public boolean scheduled;
        public final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // This is cleared first, so an entry that stops for lack of a session reads as
                // unscheduled.
                scheduled = false;
                notifyProgress(listeners);
                // Progress is still reported once on the tick that finds status null. After that
                // the entry stops repeating.
                if (hasMediaSession()) {
                    schedule();
                }
            }
        };

        public ProgressEntry(long periodMs) {
            this.periodMs = periodMs;
        }

        public void schedule() {
            // Removing any earlier post keeps at most one pending run per entry.
            handler.removeCallbacks(runnable);
            scheduled = true;
            handler.postDelayed(runnable, periodMs);
        }
    }

    public MediaClient(MediaControlChannel channel) {
        this.channel = channel;
        channel.listener = new MediaSessionController(this);
    }

    public boolean hasMediaSession() {
        return status != null;
    }

    public boolean isPlaying() {
        return status != null && status.playerState == PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return status != null && status.playerState == PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        return status != null && status.playerState == PLAYER_STATE_BUFFERING;
    }

    public boolean isLoadingNextItem() {
        return status != null && status.playerState == PLAYER_STATE_LOADING;
    }

    public void notifyProgress(Set<ProgressListener> progressListeners) {
        // Both values are read once per tick and shared by every listener in the set.
        long duration = channel.getStreamDuration();
        long position = channel.getApproximateStreamPosition();
        for (ProgressListener listener : progressListeners) {
            listener.onProgressUpdated(duration, position);
        }
    }

    /** Connected while the channel has a connection to a receiver. */
    @Override
    public boolean isConnected() {
        return channel.sender != null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return channel.getMediaInfo();
    }

    /** True while a load request waits for its reply. */
    @Override
    public boolean isLoading() {
        // The load tracker resets requestId to -1 when the request fails or times out, which ends
        // the loading state.
        return channel.loadTracker.requestId != -1;
    }

    @Override
    public boolean isRemoteMediaReady() {
        // Both a session and its MediaInfo are needed. A session without media info is not ready.
        return hasMediaSession() && getMediaInfo() != null;
    }

    @Override
    public boolean hasSeekableMedia() {
        // A live stream with a seekable window counts, as does any positive duration. For example,
        // duration 0 and no window gives false.
        return status != null && (status.seekableWindow != null || channel.getStreamDuration() > 0);
    }

    @Override
    public void addListener(ProgressListener listener, long periodMs) {
        // Listeners with the same period share one entry and one timer. For example, two listeners
        // at 1000 ms get one post per second.
        ProgressEntry entry = progressEntries.get(periodMs);
        if (entry == null) {
            entry = new ProgressEntry(periodMs);
            progressEntries.put(periodMs, entry);
        }
        entry.listeners.add(listener);
        // Without a media session the listener is only registered; no timer is started by this
        // call.
        if (hasMediaSession() && !entry.scheduled) {
            entry.schedule();
        }
    }

    @Override
    public void removeListener(ProgressListener listener) {
        for (ProgressEntry entry : progressEntries.values()) {
            // When the entry's last listener goes, its pending post is cancelled and the entry
            // leaves the map.
            if (entry.listeners.remove(listener) && entry.listeners.isEmpty()) {
                handler.removeCallbacks(entry.runnable);
                entry.scheduled = false;
                progressEntries.remove(entry.periodMs);
                // The method returns right after changing the map, so it never keeps iterating the
                // values view it has just altered.
                return;
            }
        }
    }
}
