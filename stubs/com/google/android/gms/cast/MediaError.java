package com.google.android.gms.cast;

import org.json.JSONObject;

/** Stand-in for a Cast media error: the error fields of a receiver reply. */
public final class MediaError {
    public final String type;
    public final long requestId;
    public final String reason;
    public final JSONObject customData;

    public MediaError(String type, long requestId, String reason, JSONObject customData) {
        this.type = type;
        this.requestId = requestId;
        this.reason = reason;
        this.customData = customData;
    }

    /** Reads the error from a reply. */
    public static MediaError fromJson(JSONObject json) {
        return new MediaError(json.optString("type", "ERROR"), json.optLong("requestId"),
                json.optString("reason", null), json.optJSONObject("customData"));
    }
}
