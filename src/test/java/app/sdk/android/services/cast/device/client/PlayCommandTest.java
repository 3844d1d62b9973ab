/*
 * Checks PlayCommand on a media channel with a recording sender. Without a playback status the
 * command throws NoMediaSessionException. With one, it sends a PLAY message carrying the session
 * id, the custom data and a request id that the channel's play tracker also holds. A status
 * callback changes the command only when it has the tracked id and a failing code, and then it
 * also clears the tracker.
 */
package app.sdk.android.services.cast.device.client;

import static org.junit.Assert.*;

import app.cast.device.remote.media.PlaybackStatus;
import app.cast.device.remote.media.client.MediaControlChannel;
import app.cast.device.remote.media.client.NoMediaSessionException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayCommandTest {
    @Test
    public void playIsSentAndTrackedAndAFailedSendReachesItsTracker() throws Exception {
        List<String> sent = new ArrayList<>();
        MediaControlChannel channel = new MediaControlChannel();
        channel.sender = (namespace, message, requestId, targetId) -> sent.add(message);
        PlayCommand play = new PlayCommand(new MediaClient(channel), new JSONObject().put("k", 1));
        assertThrows(NoMediaSessionException.class, play::run);
        channel.playbackStatus = new PlaybackStatus();
        // Once a playback status with session id 9 exists, the same command can be run.
        channel.playbackStatus.mediaSessionId = 9;
        play.run();
        JSONObject message = new JSONObject(sent.get(0));
        long id = message.getLong("requestId");
        assertEquals("PLAY", message.getString("type"));
        assertEquals(9, message.getLong("mediaSessionId"));
        assertEquals(1, message.getJSONObject("customData").getInt("k"));
        assertEquals(id, channel.playTracker.requestId);

        // A callback with a different id, or with success code 0 for the tracked id, leaves the
        // result unset.
        new StatusErrorCallback(play.callback, id + 1).onResult(new Status(2100, null));
        new StatusErrorCallback(play.callback, id).onResult(new Status(0, null));
        assertNull(play.callback.result);
        // A failing code for the tracked id sets the result and resets the tracker id to -1.
        new StatusErrorCallback(play.callback, id).onResult(new Status(2100, null));
        assertEquals(2100, play.callback.result.getStatus().statusCode);
        assertEquals(-1, channel.playTracker.requestId);
    }
}
