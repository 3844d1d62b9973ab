package app.ads.sdk.client.internal.adloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.sdk.client.remote.callback.CustomListener;
import app.ads.sdk.client.remote.callback.MessageListener;
import app.ads.sdk.client.remote.callback.NotificationListener;
import app.ads.sdk.client.remote.callback.ResultListener;

/** The remote listeners registered for a client, and the payloads delivered to them. */
public final class ListenerDispatcher {
    /** The registered listeners; a null one drops its items. */
    public static final class Listeners {
        /**
         * Plain HashMap; a key with no listener looks up as null.
         */
        public final Map<String, CustomListener> customListeners = new HashMap<>();
        public MessageListener messageListener;
        public NotificationListener notificationListener;
        public ResultListener resultListener;
    }

    public final Listeners listeners = new Listeners();
    /**
     * Payloads in recording order; any access should lock on this list.
     */
    public final List<Object> delivered = new ArrayList<>();

    /** Records the payload of a delivered item. */
    public void recordDelivery(Object payload) {
        // Locks the list itself, so tasks on other threads can record at the same time.
        synchronized (delivered) {
            delivered.add(payload);
        }
    }
}
