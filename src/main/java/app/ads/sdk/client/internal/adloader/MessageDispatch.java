/*
 * Runnable that forwards a Message to the connection's message listener, if one is set, then
 * records the message's payload on the connection; a RemoteException is logged instead of thrown.
 */
package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.Message;

import android.os.RemoteException;

public final class MessageDispatch implements Runnable {
    public final Message message;
    public final ListenerDispatcher connection;

    public MessageDispatch(ListenerDispatcher connection, Message message) {
        this.connection = connection;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            if (this.connection.listeners.messageListener != null) {
                this.connection.listeners.messageListener.onMessage(message);
                // Recording happens only after onMessage returns normally; if it throws
                // RemoteException, the payload is not recorded.
                this.connection.recordDelivery(message.getPayload());
            }
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
