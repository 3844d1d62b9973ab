package app.sdk.android.services.cast.device.client;

import app.cast.device.remote.media.client.MediaControlChannel;
import app.cast.device.remote.media.client.NoMediaSessionException;

import org.json.JSONException;
import org.json.JSONObject;

// Sends a PLAY message for the current media session over the client's media channel.
public final class PlayCommand extends MediaClient.Request {
    public final MediaClient client;
    public final JSONObject customData;

    public PlayCommand(MediaClient client, JSONObject customData) {
        // Qualified superclass call, needed because Request is an inner class of MediaClient.
        client.super(false);

        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void run() throws NoMediaSessionException {
        MediaControlChannel mediaChannel = client.mediaChannel;
        JSONObject message = new JSONObject();
        // One ID is taken per call and used for both the sent message and the tracker entry, so
        // replies can be matched.
        long requestId = mediaChannel.nextRequestId();
        try {
            message.put("requestId", requestId);
            message.put("type", "PLAY");
            message.put("mediaSessionId", mediaChannel.getMediaSessionId());
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException e) {
            // Ignored; the message is sent with whatever was added.
        }
        mediaChannel.sendMessage(message.toString(), requestId, null);
        // Tracking starts only after sendMessage returns; if sending throws,
        // nothing is tracked.
        mediaChannel.playTracker.track(requestId, callback);
    }
}
