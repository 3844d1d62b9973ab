/*
 * Exercises MediaControlChannel's state reads and its queue-update request using a fake sender and
 * the Robolectric clock. The status helper installs a PlaybackStatus and stamps lastUpdateTime,
 * and approximate positions are then extrapolated from clock advances.
 */
package app.cast.device.remote.media.client;

import static org.junit.Assert.*;

import android.os.SystemClock;

import app.cast.device.remote.media.*;
import app.cast.device.remote.media.session.control.MediaClient;

import com.google.android.gms.cast.MediaInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MediaControlChannelTest {
    private final MediaControlChannel channel = new MediaControlChannel();
    private final List<String> log = new ArrayList<>();

    /**
     * Installs the status on the channel and stamps lastUpdateTime with the current clock, which
     * is the base that approximate positions are measured from.
     */
    private PlaybackStatus status(int state, double rate, long position, long duration) {
        PlaybackStatus status = new PlaybackStatus();
        status.mediaSessionId = 42;
        status.mediaInfo = new MediaInfo("id");
        status.mediaInfo.streamDuration = duration;
        status.playerState = state;
        status.playbackRate = rate;
        status.streamPosition = position;
        channel.playbackStatus = status;
        channel.lastUpdateTime = SystemClock.elapsedRealtime();
        return status;
    }

    private static void advance(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void sessionDurationAndPosition() throws Exception {
        // With no status the session id throws, media info is null, and both duration and position
        // read as 0.
        assertThrows(NoMediaSessionException.class, channel::getMediaSessionId);
        assertNull(channel.getMediaInfo());
        assertEquals(0, channel.getStreamDuration() + channel.getApproximateStreamPosition());

        PlaybackStatus status = status(2, 1.5, 10000, 90000);
        assertEquals(42, channel.getMediaSessionId());
        assertSame(status.mediaInfo, channel.getMediaInfo());
        assertEquals(90000, channel.getStreamDuration());
        advance(2000);
        // In state 2 at rate 1.5, the position is 10000 + 2000 * 1.5 = 13000.
        assertEquals(13000, channel.getApproximateStreamPosition());
        advance(60000);
        // Another 60000 ms would give 10000 + 62000 * 1.5 = 103000, but the position is capped at
        // the 90000 duration.
        assertEquals(90000, channel.getApproximateStreamPosition());
        status.playerState = 3;
        // In state 3 the stored position is returned without extrapolation.
        assertEquals(10000, channel.getApproximateStreamPosition());

        status.seekableWindow = new SeekableWindow();
        status.seekableWindow.endTime = 50000;
        channel.lastUpdateTime = SystemClock.elapsedRealtime();
        advance(1000);
        // The seekable end grows by the 1000 ms of elapsed time, not scaled by the 1.5 rate and
        // not frozen by state 3: 50000 + 1000 = 51000.
        assertEquals(51000, channel.getApproximateSeekableEnd());
        status.seekableWindow.ended = true;
        // Once the window has ended, the stored end time is returned as is.
        assertEquals(50000, channel.getApproximateSeekableEnd());
    }

    @Test
    public void queueUpdateAndReset() throws Exception {
        channel.sender = (namespace, message, requestId, targetId) -> log.add(namespace + " " + message);
        status(2, 1, 0, 0);
        // currentTime is passed in milliseconds and sent in seconds (2500 becomes 2.5), and repeat
        // mode 1 is sent as REPEAT_ALL.
        long id = channel.queueUpdate((requestId, code, result) -> log.add(requestId + ":" + code), 7, 2500,
                new QueueItem[]{new QueueItem(3, null)}, 0, 1, new JSONObject("{\"a\":1}"));
        assertEquals("urn:x-cast:com.google.cast.media {\"requestId\":" + id + ",\"type\":\"QUEUE_UPDATE\","
                + "\"mediaSessionId\":42,\"currentItemId\":7,\"items\":[{\"itemId\":3}],\"repeatMode\":\"REPEAT_ALL\","
                + "\"currentTime\":2.5,\"customData\":{\"a\":1}}", log.remove(0));
        // A currentTime of -2 is rejected as an argument, while -1 below passes that check and
        // fails only because there is no session.
        assertThrows(IllegalArgumentException.class, () -> channel.queueUpdate(null, 0, -2, null, 0, null, null));
        channel.resetState();
        // resetState completes the outstanding request through its callback with code 2002.
        assertEquals(List.of(id + ":2002"), log);
        assertThrows(NoMediaSessionException.class, () -> channel.queueUpdate(null, 0, -1, null, 0, null, null));
    }

    @Test
    public void updatesReachListeners() {
        MediaClient client = new MediaClient(channel);
        client.listeners.add(new MediaClient.Listener() {
            public void onStatusUpdated() { log.add("status"); }
            public void onMetadataUpdated() { log.add("metadata"); }
            public void onQueueStatusUpdated() { log.add("queue"); }
            public void onPreloadStatusUpdated() { log.add("preload"); }
        });
        // Registers a progress listener with a 1000 ms interval; it receives the duration first,
        // then the position.
        client.addListener((duration, position) -> log.add(duration + " " + position), 1000);
        status(2, 1, 5000, 60000);
        channel.notifyStatusUpdated();
        channel.notifyMetadataUpdated();
        channel.notifyQueueStatusUpdated();
        channel.notifyPreloadStatusUpdated();
        // The status update reaches the progress listener before the general listeners.
        assertEquals(List.of("60000 5000", "status", "metadata", "queue", "preload"), log);
        assertTrue(client.progressEntries.get(1000L).scheduled);
        channel.resetState();
        channel.notifyStatusUpdated();
        // After resetState, the next status update unschedules the 1000 ms progress entry.
        assertFalse(client.progressEntries.get(1000L).scheduled);
    }
}
