package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.Notification;

import android.os.RemoteException;

/**
 * Forwards a notification to the single notification listener, then records its details on the
 * dispatcher.
 */
public final class PlayControlsBinder implements Runnable {
    public final Notification notification;
    public final ListenerDispatcher connection;

    public PlayControlsBinder(ListenerDispatcher connection, Notification notification) {
        this.connection = connection;
        this.notification = notification;
    }

    @Override
    public final void run() {
        try {
            // Only forwards when a listener is registered.
            if (this.connection.listeners.notificationListener != null) {
                this.connection.listeners.notificationListener.deliver(notification);
                // Runs only after deliver returns, so a RemoteException from deliver skips
                // recording.
                this.connection.recordDelivery(notification.getDetails());
            }
        } catch (RemoteException e) {
            logging.util.RemoteLog.logError("#007 Could not call remote method.", e);
        }
    }
}
