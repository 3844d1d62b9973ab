package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.Result2;

import android.os.RemoteException;

/**
 * Same pattern as the other dispatch tasks: a missing listener drops the result silently.
 */
public final class Result2Dispatch implements Runnable {
    public final Result2 result;

    public final ListenerDispatcher connection;

    public Result2Dispatch(ListenerDispatcher connection, Result2 result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            if (this.connection.listeners.result2Listener != null) {
                this.connection.listeners.result2Listener.onResult(this.result);
                // Recording happens only after a successful delivery; a RemoteException from
                // deliver skips it.
                this.connection.recordDelivery(this.result.getPayload());
            }
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
