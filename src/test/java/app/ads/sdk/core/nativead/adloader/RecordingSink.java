/*
 * Test GmsgSink that turns each call into one string in calls, so tests compare sends and
 * attachments as plain ordered lists.
 */
package app.ads.sdk.core.nativead.adloader;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** Records what is sent to it, one "call name payload" line each. */
public class RecordingSink implements GmsgSink {
    public final List<String> calls = new ArrayList<>();

    public void sendGmsg(String name, JSONObject payload) {
        calls.add("send " + name + " " + payload);
    }

    /**
     * The listener is rendered through its toString, so expected strings must concatenate the same
     * listener object.
     */
    public void sendGmsg(String name, CallbackListener listener) {
        calls.add("sendHandler " + name + " " + listener);
    }

    public void attachGmsgHandler(String name, CallbackListener listener) {
        calls.add("attach " + name + " " + listener);
    }
}
