/*
 * Runnable that passes a Result to the connection's result listener when one is registered, then
 * records the result's payload; a RemoteException from the listener is logged and leaves the
 * payload unrecorded.
 */
package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.Result;

import android.os.RemoteException;

public final class ResultDispatch implements Runnable {
    public final Result result;

    public final ListenerDispatcher connection;

    public ResultDispatch(ListenerDispatcher connection, Result result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // With no listener set, the result is dropped without any logging.
            if (this.connection.listeners.resultListener != null) {
                this.connection.listeners.resultListener.onResult(this.result);
                this.connection.recordDelivery(this.result.getPayload());
            }
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
