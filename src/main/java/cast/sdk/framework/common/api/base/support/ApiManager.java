/*
 * Owns a handler on the given looper that both runs posted calls and handles unregister messages
 * itself, so changes to the listener map happen on that looper's thread.
 */
package cast.sdk.framework.common.api.base.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs a client's calls and listener changes on its handler, counting the calls. */
public final class ApiManager implements Handler.Callback {
    public static final int MESSAGE_UNREGISTER_LISTENER = 13;
    public final Handler handler;
    public final AtomicInteger callCounter = new AtomicInteger();
    public final Map<ListenerWrapper.Key, Object> listeners = new HashMap<>();

    public ApiManager(Looper looper) {
        handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false for other message codes lets the Handler fall through to its own
        // handleMessage.
        if (message.what != MESSAGE_UNREGISTER_LISTENER) {
            return false;
        }
        UnregisterListenerCall call = ((QueuedCall) message.obj).call;
        // The task completes with true only if a listener was registered under the key, so a
        // second unregister of the same key gives false.
        call.source.task.setResult(listeners.remove(call.key) != null);
        return true;
    }
}
