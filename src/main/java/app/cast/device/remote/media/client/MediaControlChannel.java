/*
 * Keeps the client-side state for the Cast media namespace and turns device replies and local
 * clock time into positions, results and listener callbacks. Each request kind has its own
 * RequestTimer, registered in the shared trackers list so resetState can fail every pending
 * request at once. The last PlaybackStatus and lastUpdateTime are the shared state that position,
 * duration and seek checks read. The notify methods pass updates through the listener, which must
 * be a MediaSessionController, to that controller's client listeners and callbacks. queueUpdate
 * builds a QUEUE_UPDATE message, sends it, then registers its callback.
 */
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
    public static final String NAMESPACE = MessageValues.normalizeNamespace("com.google.cast.media");
    public final RequestTimer loadTracker = new RequestTimer(86400000L);
    public final RequestTimer pauseTracker = new RequestTimer(86400000L);
    public final RequestTimer playTracker = new RequestTimer(86400000L);
    public final RequestTimer stopTracker = new RequestTimer(86400000L);
    /**
     * statusTracker is the only tracker built with a 10000 ms timeout; every other tracker uses
     * 86400000.
     */
    public final RequestTimer statusTracker = new RequestTimer(10000L);
    public final RequestTimer seekTracker = new RequestTimer(86400000L);
    public final RequestTimer volumeTracker = new RequestTimer(86400000L);
    public final RequestTimer muteTracker = new RequestTimer(86400000L);
    public final RequestTimer queueInsertTracker = new RequestTimer(86400000L);
    public final RequestTimer queueRemoveTracker = new RequestTimer(86400000L);
    public final RequestTimer queueReorderTracker = new RequestTimer(86400000L);
    public final RequestTimer queueUpdateTracker = new RequestTimer(86400000L);
    public final RequestTimer queueFetchTracker = new RequestTimer(86400000L);
    public final RequestTimer activeTracksTracker = new RequestTimer(86400000L);
    public final RequestTimer textTrackStyleTracker = new RequestTimer(86400000L);
    public final RequestTimer playbackRateTracker = new RequestTimer(86400000L);
    public final RequestTimer skipAdTracker = new RequestTimer(86400000L);
    public final RequestTimer queueItemIdsTracker = new RequestTimer(86400000L);
    public final RequestTimer queueItemsTracker = new RequestTimer(86400000L);
    /**
     * Read on the SystemClock.elapsedRealtime scale, since extrapolatePosition subtracts it from
     * that clock; getApproximateStreamPosition treats zero as having no timing base and returns 0.
     */
    public long lastUpdateTime;
    public MediaChannelListener listener;
    /**
     * When non-null, getApproximateStreamPosition returns this value instead of extrapolating from
     * the status.
     */
    public Long pendingPosition;
    /**
     * Null means no media session: getMediaSessionId throws, getMediaInfo returns null, and
     * positions and durations fall back to 0.
     */
    public PlaybackStatus playbackStatus;

    /**
     * Every tracker must be added to trackers here, or resetState and release will not fail its
     * pending callbacks.
     */
    public MediaControlChannel() {
        super(NAMESPACE, "MediaControlChannel");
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
        this.trackers.add(this.queueUpdateTracker);
        this.trackers.add(this.queueFetchTracker);
        this.trackers.add(this.activeTracksTracker);
        this.trackers.add(this.textTrackStyleTracker);
        this.trackers.add(this.playbackRateTracker);
        this.trackers.add(this.skipAdTracker);
        this.trackers.add(this.queueItemIdsTracker);
        this.trackers.add(this.queueItemsTracker);
        // Starts with no status and a zero update time, so positions read 0 until a status is
        // stored.
        this.resetState();
    }

    /**
     * The whole reply object goes to MediaError.fromJson, and customData is null when the reply
     * has no object under that key.
     */
    public static MediaChannelResult parseResult(JSONObject json) {
        MediaError mediaError = MediaError.fromJson(json);
        MediaChannelResult result = new MediaChannelResult();
        result.customData = json.optJSONObject("customData");
        result.mediaError = mediaError;
        return result;
    }

    /**
     * A null array gives null, not an empty array; a non-numeric element makes getInt throw
     * JSONException, so [3, 7] gives {3, 7} but ["a"] gives no result.
     */
    public static int[] toIntArray(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        int[] values = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            values[i] = array.getInt(i);
        }
        return values;
    }

    public final long getMediaSessionId() throws NoMediaSessionException {
        if (this.playbackStatus == null) {
            throw new NoMediaSessionException();
        }
        return this.playbackStatus.mediaSessionId;
    }

    /**
     * Runs the base release first, then clears status and fails every pending request through
     * resetState.
     */
    @Override
    public final void release() {
        super.release();
        resetState();
    }

    public final void resetState() {
        this.lastUpdateTime = 0L;
        this.playbackStatus = null;
        for (RequestTimer tracker : this.trackers) {
            // Each registered tracker is failed with code 2002, whether or not it has a request
            // pending.
            tracker.fail(2002);
        }
    }

    /**
     * The cast assumes the listener is a MediaSessionController; any other implementation throws
     * ClassCastException here.
     */
    public final void notifyStatusUpdated() {
        MediaChannelListener channelListener = this.listener;
        if (channelListener != null) {
            MediaSessionController controller = (MediaSessionController) channelListener;
            // syncState runs before progress entries and listeners are touched, so they see the
            // synced controller state.
            controller.syncState();
            MediaClient client = controller.client;
            for (MediaClient.ProgressEntry entry : client.progressEntries.values()) {
                // Progress timers follow the session: scheduled when a session exists, and their
                // runnable is removed from the handler when it does not.
                if (client.hasMediaSession() && !entry.scheduled) {
                    entry.schedule();
                } else if (!client.hasMediaSession() && entry.scheduled) {
                    client.handler.removeCallbacks(entry.runnable);
                    entry.scheduled = false;
                }
                // Progress is pushed at once only for scheduled entries while the client is
                // playing, paused, buffering or loading the next item.
                if (entry.scheduled
                        && (client.isPlaying()
                        || client.isPaused()
                        || client.isBuffering()
                        || client.isLoadingNextItem())) {
                    client.notifyProgress(entry.listeners);
                }
            }
            // Client listeners are called before callbacks, here and in every notify method below.
            for (MediaClient.Listener clientListener : controller.client.listeners) {
                clientListener.onStatusUpdated();
            }
            for (MediaClient.Callback callback : controller.client.callbacks) {
                callback.onStatusUpdated();
            }
        }
    }

    /**
     * Unlike status and preload updates, metadata updates do not call syncState first.
     */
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

    /**
     * Queue updates also skip syncState and only fan out to listeners and then callbacks.
     */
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

    /**
     * Gives 0 when there is no status or no media info.
     */
    public final long getStreamDuration() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo != null) {
            return mediaInfo.streamDuration;
        }
        return 0;
    }

    public final MediaInfo getMediaInfo() {
        if (this.playbackStatus == null) {
            return null;
        }
        return this.playbackStatus.mediaInfo;
    }

    /**
     * Precedence: no media info gives 0; then pendingPosition; then a zero lastUpdateTime gives 0;
     * otherwise the stored status is used.
     */
    public final long getApproximateStreamPosition() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) {
            return 0;
        }
        if (this.pendingPosition != null) {
            // Special value: clamp to the end of the seekable window or to the stream duration
            if (this.pendingPosition.equals(4294967296000L)) {
                if (this.playbackStatus.seekableWindow != null) {
                    // With a seekable window, the pending value is capped by the extrapolated
                    // window end.
                    return Math.min(this.pendingPosition.longValue(), getApproximateSeekableEnd());
                }
                // Without a window, it is capped by the stream duration only when that duration is
                // not negative.
                if (getStreamDuration() >= 0) {
                    return Math.min(this.pendingPosition.longValue(), getStreamDuration());
                }
            }
            return this.pendingPosition.longValue();
        } else if (this.lastUpdateTime == 0) {
            return 0;
        } else {
            PlaybackStatus status = this.playbackStatus;
            double playbackRate = status.playbackRate;
            long streamPosition = status.streamPosition;
            int playerState = status.playerState;
            // Extrapolation happens only when the rate is nonzero and playerState equals 2;
            // otherwise the reported streamPosition is returned as is.
            if (playbackRate == 0.0d || playerState != 2) {
                return streamPosition;
            }
            // The stream duration is the upper bound, so a non-positive duration leaves the result
            // unbounded.
            return extrapolatePosition(playbackRate, streamPosition, mediaInfo.streamDuration);
        }
    }

    /** Whether the position lies in the live window, or else in the stream. */
    @Override
    public final boolean isSeekable(long positionMs) {
        // The bound is inclusive: with a stream duration of 60000, 60000 is seekable but 60001 is
        // not.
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
        long endTime = seekableWindow.endTime;
        // An ended window has a fixed end; an open one grows at rate 1.0 from endTime with no
        // upper bound (limit -1).
        if (seekableWindow.ended) {
            return endTime;
        }
        return extrapolatePosition(1.0d, endTime, -1);
    }

    // Advances a position by the time elapsed since the last update, kept within [0, limit] when limit is positive.
    public final long extrapolatePosition(double rate, long position, long limit) {
        // Elapsed time since the status update stored in lastUpdateTime; a negative delta is floored to zero
        // so the position never moves backwards.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.lastUpdateTime;
        if (elapsedRealtime < 0) {
            elapsedRealtime = 0;
        }
        // With no elapsed time the position is returned unchanged, without the zero floor or the
        // limit.
        if (elapsedRealtime == 0) {
            return position;
        }
        // Example: rate 2.0, 3000 ms elapsed, position 10000 and limit 60000 give 16000.
        position += (long) (elapsedRealtime * rate);
        // A non-positive limit means no upper bound; otherwise a result past limit is replaced by limit,
        // e.g. 95000 with limit 90000 gives 90000.
        if (limit <= 0 || position <= limit) {
            // Only a negative rate can make the sum negative, and it is then raised to 0.
            if (position < 0) {
                position = 0;
            }
            limit = position;
        }
        return limit;
    }

    public final long queueUpdate(RequestCallback callback, int currentItemId, long playPosition, QueueItem[] items, int jump, Integer repeatModeValue, JSONObject customData) throws IllegalArgumentException, IllegalStateException, NoMediaSessionException {
        // Only -1 or a non-negative position passes; -1 means currentTime is left out of the
        // message.
        if (playPosition == -1 || playPosition >= 0) {
            JSONObject message = new JSONObject();
            long requestId = nextRequestId();
            try {
                message.put("requestId", requestId);
                message.put("type", "QUEUE_UPDATE");
                // getMediaSessionId throws NoMediaSessionException past this try, so without a
                // session nothing is sent or tracked.
                message.put("mediaSessionId", getMediaSessionId());
                // A zero currentItemId or jump is treated as absent and not sent.
                if (currentItemId != 0) {
                    message.put("currentItemId", currentItemId);
                }
                if (jump != 0) {
                    message.put("jump", jump);
                }
                if (items != null && items.length > 0) {
                    JSONArray itemsJson = new JSONArray();
                    for (int i = 0; i < items.length; i++) {
                        itemsJson.put(i, items[i].toJson());
                    }
                    message.put("items", itemsJson);
                }
                // A repeat mode is added only when RepeatModeCodec gives a non-null string for
                // repeatModeValue.
                String repeatMode = RepeatModeCodec.encode(repeatModeValue);
                if (repeatMode != null) {
                    message.put("repeatMode", repeatMode);
                }
                if (playPosition != -1) {
                    message.put("currentTime", MessageValues.toJsonTime(playPosition));
                }
                if (customData != null) {
                    message.put("customData", customData);
                }
            } catch (JSONException e) {
            }
            // The message is sent before the callback is tracked, and the returned request id
            // matches the one inside the message.
            sendMessage(message.toString(), requestId, null);
            // The callback is registered on queueUpdateTracker, so queue updates share its 86400000 ms
            // timeout.
            this.queueUpdateTracker.track(requestId, callback);
            return requestId;
        }
        throw new IllegalArgumentException("playPosition cannot be negative: " + playPosition);
    }
}
