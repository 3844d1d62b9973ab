/*
 * Runnable that looks up the custom listener registered under a string key and delivers the
 * holder's value to it; a RemoteException from that call is logged, not rethrown.
 */
package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.ValueHolder;
import app.ads.sdk.client.remote.callback.CustomCallback;

import android.os.RemoteException;

public final class CustomCallbackDispatch implements Runnable {

    public final String key;

    public final ListenerDispatcher connection;

    public final ValueHolder holder;

    public CustomCallbackDispatch(ListenerDispatcher connection, String key, ValueHolder holder) {
        this.connection = connection;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            // The value is read and cast only when run executes, so whatever the holder contains
            // at that moment is what gets delivered.
            this.connection.listeners.customListeners.get(this.key)
                    .deliver((CustomCallback) this.holder.value);
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
