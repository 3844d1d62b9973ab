package app.ads.sdk.client.remote.callback;

import android.os.RemoteException;

/** Remote listener registered under a key. */
public interface CustomListener {
    /**
     * Takes any Callback; dispatch tasks hand over custom and keyed callbacks.
     */
    void deliver(Callback callback) throws RemoteException;
}
