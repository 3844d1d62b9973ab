/*
 * Runnable that delivers a keyed callback to the custom listener registered under the key the
 * callback itself reports, logging rather than propagating a RemoteException from the listener.
 */
package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.KeyedCallback;

import android.os.RemoteException;

public final class KeyedCallbackDispatch implements Runnable {
    public final KeyedCallback callback;
    public final ListenerDispatcher connection;

    public KeyedCallbackDispatch(ListenerDispatcher connection, KeyedCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The lookup key comes from the callback, so this dispatch stores no separate key.
            String key = this.callback.getKey();
            // Hands the callback to the listener registered under its key.
            this.connection.listeners.customListeners.get(key).deliver(this.callback);
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
