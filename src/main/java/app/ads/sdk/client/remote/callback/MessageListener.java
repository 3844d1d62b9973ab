package app.ads.sdk.client.remote.callback;

import android.os.RemoteException;

/** Remote listener for messages. */
public interface MessageListener {
    /**
     * May throw RemoteException, since the listener is reached through a remote call.
     */
    void onMessage(Message message) throws RemoteException;
}
