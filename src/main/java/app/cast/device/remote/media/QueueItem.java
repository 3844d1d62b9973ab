/*
 * One receiver queue entry and its JSON form for queue messages.
 */
package app.cast.device.remote.media;

import org.json.JSONException;
import org.json.JSONObject;

/** One item of the receiver's queue, as sent in queue messages. */
public final class QueueItem {
    public final int itemId;
    public final JSONObject customData;

    public QueueItem(int itemId, JSONObject customData) {
        this.itemId = itemId;
        this.customData = customData;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("itemId", itemId);
        // customData is optional. When it is null the key is left out, not written as JSON null,
        // so the JSON has only "itemId".
        if (customData != null) {
            json.put("customData", customData);
        }
        return json;
    }
}
