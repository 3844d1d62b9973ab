package app.cast.device.remote.media.client;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

/** The parts of a receiver reply that a request's callback gets. */
public final class MediaChannelResult {
    /**
     * Both fields start null; RequestTimer passes no result at all on failure.
     */
    public JSONObject customData;
    public MediaError mediaError;
}
