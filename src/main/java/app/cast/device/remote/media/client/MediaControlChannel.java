package app.cast.device.remote.media.client;

import app.cast.device.remote.media.PlaybackStatus;
import app.cast.device.remote.media.QueueItem;
import app.cast.device.remote.media.SeekableWindow;
import app.cast.device.remote.media.session.control.MediaClient;
import app.cast.device.remote.media.session.control.MediaSessionController;
import app.cast.sdk.core.framework.ui.media.controller.SeekController;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.queue.RepeatModeCodec;

public final class MediaControlChannel extends BaseCastChannel implements SeekController {
    public static final String NAMESPACE = BaseWebComponent.normalizeNamespace("com.google.cast.media");
    public final RequestTimer loadTracker = new RequestTimer(86400000L);
    public final RequestTimer pauseTracker = new RequestTimer(86400000L);
    public final RequestTimer playTracker = new RequestTimer(86400000L);
    public final RequestTimer stopTracker = new RequestTimer(86400000L);
    /**
     * The status request times out after 10000 ms; every other tracker uses 86400000 ms, one day.
     */
    public final RequestTimer statusTracker = new RequestTimer(10000L);
    public final RequestTimer seekTracker = new RequestTimer(86400000L);
    public final RequestTimer volumeTracker = new RequestTimer(86400000L);
    public final RequestTimer muteTracker = new RequestTimer(86400000L);
    public final RequestTimer queueInsertTracker = new RequestTimer(86400000L);
    public final RequestTimer queueRemoveTracker = new RequestTimer(86400000L);
    public final RequestTimer queueReorderTracker = new RequestTimer(86400000L);
    public final RequestTimer clockProvider = new RequestTimer(86400000L);
    public final RequestTimer queueFetchTracker = new RequestTimer(86400000L);
    public final RequestTimer activeTracksTracker = new RequestTimer(86400000L);
    public final RequestTimer textTrackStyleTracker = new RequestTimer(86400000L);
    public final RequestTimer playbackRateTracker = new RequestTimer(86400000L);
    public final RequestTimer skipAdTracker = new RequestTimer(86400000L);
    public final RequestTimer queueItemIdsTracker = new RequestTimer(86400000L);
    public final RequestTimer queueItemsTracker = new RequestTimer(86400000L);
    public long ref;
    public MediaChannelListener listener;
    public Long pendingPosition;
    public PlaybackStatus playbackStatus;

    public MediaControlChannel() {
        super(NAMESPACE, "MediaControlChannel");
        // Every tracker must be in trackers so that resetState fails each pending request.
        this.trackers.add(this.loadTracker);
        this.trackers.add(this.pauseTracker);
        this.trackers.add(this.playTracker);
        this.trackers.add(this.stopTracker);
        this.trackers.add(this.statusTracker);
        this.trackers.add(this.seekTracker);
        this.trackers.add(this.volumeTracker);
        this.trackers.add(this.muteTracker);
        this.trackers.add(this.queueInsertTracker);
        this.trackers.add(this.queueRemoveTracker);
        this.trackers.add(this.queueReorderTracker);
        this.trackers.add(this.clockProvider);
        this.trackers.add(this.queueFetchTracker);
        this.trackers.add(this.activeTracksTracker);
        this.trackers.add(this.textTrackStyleTracker);
        this.trackers.add(this.playbackRateTracker);
        this.trackers.add(this.skipAdTracker);
        this.trackers.add(this.queueItemIdsTracker);
        this.trackers.add(this.queueItemsTracker);
        // Starts with no session, no position reference and no pending requests.
        this.resetState();
    }

    /**
     * The error comes from the whole reply, and customData is null when the reply has none.
     */
    public static MediaChannelResult parseResult(JSONObject jSONObject) {
        MediaError mediaError = MediaError.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(jSONObject);
        MediaChannelResult result = new MediaChannelResult();
        result.customData = jSONObject.optJSONObject("customData");
        result.mediaError = mediaError;
        return result;
    }

    /**
     * A null array gives null rather than an empty array; a non-integer element throws
     * JSONException.
     */
    public static int[] toIntArray(JSONArray jSONArray) throws JSONException {
        if (jSONArray == null) {
            return null;
        }
        int[] iArr = new int[jSONArray.length()];
        for (int i = 0; i < jSONArray.length(); i++) {
            iArr[i] = jSONArray.getInt(i);
        }
        return iArr;
    }

    /**
     * Callers building session messages rely on this throwing before any request is sent.
     */
    public final long getMediaSessionId() throws NoMediaSessionException {
        if (this.playbackStatus == null) {
            throw new NoMediaSessionException();
        }
        return this.playbackStatus.mediaSessionId;
    }

    @Override
    public final void release() {
        super.release();
        // Resetting after the base release lets callbacks of pending requests see a released
        // channel.
        resetState();
    }

    /**
     * Fails every outstanding request with code 2002 and clears the session, so later position
     * queries return 0.
     */
    public final void resetState() {
        this.ref = 0L;
        this.playbackStatus = null;
        for (RequestTimer tracker : this.trackers) {
            tracker.fail(2002);
        }
    }

    public final void notifyStatusUpdated() {
        MediaChannelListener channelListener = this.listener;
        if (channelListener != null) {
            // The listener is assumed to be a MediaSessionController; any other implementation
            // fails this cast.
            MediaSessionController controller = (MediaSessionController) channelListener;
            // State is synced before progress entries are checked, so hasMediaSession and the
            // player-state tests see the new status.
            controller.syncState();
            MediaClient client = controller.client;
            for (MediaClient.ProgressEntry entry : client.progressEntries.values()) {
                // Progress updates are scheduled only while a session exists and cancelled once it
                // is gone, so an entry never stays scheduled without one.
                if (client.hasMediaSession() && !entry.scheduled) {
                    entry.schedule();
                } else if (!client.hasMediaSession() && entry.scheduled) {
                    client.handler.removeCallbacks(entry.runnable);
                    entry.scheduled = false;
                }
                // Progress goes out only for scheduled entries in playing, paused, buffering or
                // loading-next states.
                if (entry.scheduled
                        && (client.isPlaying()
                        || client.isPaused()
                        || client.isBuffering()
                        || client.isLoadingNextItem())) {
                    client.notifyProgress(entry.listeners);
                }
            }
            for (MediaClient.Listener clientListener : controller.client.listeners) {
                clientListener.onStatusUpdated();
            }
            for (MediaClient.Callback callback : controller.client.callbacks) {
                callback.onStatusUpdated();
            }
        }
    }

    public final void notifyMetadataUpdated() {
        MediaChannelListener channelListener = this.listener;
        if (channelListener != null) {
            MediaSessionController controller = (MediaSessionController) channelListener;
            for (MediaClient.Listener clientListener : controller.client.listeners) {
                clientListener.onMetadataUpdated();
            }
            for (MediaClient.Callback callback : controller.client.callbacks) {
                callback.onMetadataUpdated();
            }
        }
    }

    public final void notifyQueueStatusUpdated() {
        MediaChannelListener channelListener = this.listener;
        if (channelListener != null) {
            MediaSessionController controller = (MediaSessionController) channelListener;
            for (MediaClient.Listener clientListener : controller.client.listeners) {
                clientListener.onQueueStatusUpdated();
            }
            for (MediaClient.Callback callback : controller.client.callbacks) {
                callback.onQueueStatusUpdated();
            }
        }
    }

    public final void notifyPreloadStatusUpdated() {
        MediaChannelListener channelListener = this.listener;
        if (channelListener != null) {
            MediaSessionController controller = (MediaSessionController) channelListener;
            controller.syncState();
            for (MediaClient.Listener clientListener : controller.client.listeners) {
                clientListener.onPreloadStatusUpdated();
            }
            for (MediaClient.Callback callback : controller.client.callbacks) {
                callback.onPreloadStatusUpdated();
            }
        }
    }

    public final long getStreamDuration() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo != null) {
            return mediaInfo.Wwwwwwwwwwwwwwwwwwwwwwwwwwww;
        }
        // With no media, duration is reported as 0.
        return 0;
    }

    public final MediaInfo getMediaInfo() {
        if (this.playbackStatus == null) {
            return null;
        }
        return this.playbackStatus.mediaInfo;
    }

    public final long getApproximateStreamPosition() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) {
            return 0;
        }
        // A pending seek target overrides the last reported position until it is cleared
        // elsewhere.
        if (this.pendingPosition != null) {
            // Special value: clamp to the end of the seekable window or to the stream duration
            if (this.pendingPosition.equals(4294967296000L)) {
                if (this.playbackStatus.seekableWindow != null) {
                    return Math.min(this.pendingPosition.longValue(), getApproximateSeekableEnd());
                }
                // A negative duration skips the duration clamp and the raw pending value is
                // returned.
                if (getStreamDuration() >= 0) {
                    return Math.min(this.pendingPosition.longValue(), getStreamDuration());
                }
            }
            return this.pendingPosition.longValue();
        } else if (this.ref == 0) {
            return 0;
        } else {
            PlaybackStatus status = this.playbackStatus;
            double playbackRate = status.playbackRate;
            long streamPosition = status.streamPosition;
            int playerState = status.playerState;
            // Only player state 2 with a nonzero rate advances the clock; any other state or a
            // zero rate reports the last stream position as is.
            if (playbackRate == 0.0d || playerState != 2) {
                return streamPosition;
            }
            return extrapolatePosition(playbackRate, streamPosition, mediaInfo.Wwwwwwwwwwwwwwwwwwwwwwwwwwww);
        }
    }

    /** Whether the position lies in the live window, or else in the stream. */
    @Override
    public final boolean isSeekable(long positionMs) {
        long end = this.playbackStatus != null && this.playbackStatus.seekableWindow != null
                ? getApproximateSeekableEnd() : getStreamDuration();
        return positionMs >= 0 && positionMs <= end;
    }

    public final long getApproximateSeekableEnd() {
        if (this.playbackStatus == null) {
            return 0;
        }
        SeekableWindow seekableWindow = this.playbackStatus.seekableWindow;
        if (seekableWindow == null) {
            return 0;
        }
        long j = seekableWindow.endTime;
        if (seekableWindow.ended) {
            return j;
        }
        // A live window's end keeps advancing at rate 1.0 with no upper bound until the window is
        // marked ended.
        return extrapolatePosition(1.0d, j, -1);
    }

    // Advances a position by the time elapsed since the last update, kept within [0, j2] when j2 is positive.
    public final long extrapolatePosition(double d, long j, long j2) {
        // Elapsed time since the status update stored in ref; a negative delta is floored to zero
        // so the position never moves backwards.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.ref;
        if (elapsedRealtime < 0) {
            elapsedRealtime = 0;
        }
        if (elapsedRealtime == 0) {
            return j;
        }
        // Elapsed milliseconds scaled by the playback rate, e.g. 2000 ms at rate 1.5 adds 3000 ms.
        j += (long) (((double) elapsedRealtime) * d);
        // A non-positive j2 means no upper bound; otherwise a result past j2 is replaced by j2,
        // e.g. 95000 with j2 90000 gives 90000.
        if (j2 <= 0 || j <= j2) {
            // Only the unclamped branch floors at zero, which a negative rate can reach.
            if (j < 0) {
                j = 0;
            }
            j2 = j;
        }
        return j2;
    }

    public final long queueUpdate(RequestCallback callback, int i, long j, QueueItem[] items, int i2, Integer num, JSONObject jSONObject) throws IllegalArgumentException, IllegalStateException, NoMediaSessionException {
        // Negative positions are rejected, except -1, which means no currentTime is sent.
        if (j == -1 || j >= 0) {
            JSONObject jSONObject2 = new JSONObject();
            long requestId = nextRequestId();
            try {
                jSONObject2.put("requestId", requestId);
                jSONObject2.put("type", "QUEUE_UPDATE");
                // Throws NoMediaSessionException before anything is sent when there is no status.
                jSONObject2.put("mediaSessionId", getMediaSessionId());
                // Zero means no value for currentItemId, jump and the other optional fields, so
                // they are left out of the message.
                if (i != 0) {
                    jSONObject2.put("currentItemId", i);
                }
                if (i2 != 0) {
                    jSONObject2.put("jump", i2);
                }
                if (items != null && items.length > 0) {
                    JSONArray jSONArray = new JSONArray();
                    for (int i3 = 0; i3 < items.length; i3++) {
                        jSONArray.put(i3, items[i3].toJson());
                    }
                    jSONObject2.put("items", jSONArray);
                }
                String repeatMode = RepeatModeCodec.encode(num);
                if (repeatMode != null) {
                    jSONObject2.put("repeatMode", repeatMode);
                }
                if (j != -1) {
                    jSONObject2.put("currentTime", BaseWebComponent.toJsonTime(j));
                }
                if (jSONObject != null) {
                    jSONObject2.put("customData", jSONObject);
                }
            } catch (JSONException e) {
            }
            sendMessage(jSONObject2.toString(), requestId, null);
            // The callback is registered on clockProvider, so queue updates share its 86400000 ms
            // timeout.
            this.clockProvider.track(requestId, callback);
            return requestId;
        }
        throw new IllegalArgumentException("playPosition cannot be negative: " + j);
    }
}
