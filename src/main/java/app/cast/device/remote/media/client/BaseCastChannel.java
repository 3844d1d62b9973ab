package app.cast.device.remote.media.client;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

/** A channel of one Cast namespace: numbers its requests and sends its messages through the sender. */
public abstract class BaseCastChannel {
    public final String namespace;
    public final String tag;
    public final Collection<RequestTimer> trackers = new ArrayList<>();
    /** The connection to the receiver; null while there is none. */
    public MessageSender sender;
    public long lastRequestId;

    /** Sends a message of a namespace to the receiver. */
    public interface MessageSender {
        void sendMessage(String namespace, String message, long requestId, String targetId);
    }

    public BaseCastChannel(String namespace, String tag) {
        this.namespace = namespace;
        this.tag = tag;
    }

    /** Drops the connection. */
    public void release() {
        // Later sends throw IllegalStateException until a sender is set again.
        sender = null;
    }

    public final long nextRequestId() {
        // Pre-increment, so the first id is 1 and ids only grow.
        return ++lastRequestId;
    }

    public final void sendMessage(String message, long requestId, String targetId) {
        // Read once into a local so a concurrent release cannot null it between check and send.
        MessageSender messageSender = sender;
        if (messageSender == null) {
            throw new IllegalStateException("Not connected to a receiver");
        }
        Log.d(tag, "Sending " + message);
        messageSender.sendMessage(namespace, message, requestId, targetId);
    }
}
