package app.ads.sdk.core.nativead.adloader;

import org.json.JSONObject;

/** Sends gmsgs to the ad's JavaScript. */
public interface GmsgEmitter {
    /**
     * The name selects the gmsg; the payload travels as a JSON object.
     */
    void sendGmsg(String name, JSONObject payload);
}
