/*
 * Runnable that forwards a Notification to the connection's notification listener and, once that
 * call succeeds, records the notification's payload on the connection; with no listener it does
 * nothing, and a RemoteException is logged rather than propagated.
 */
package app.ads.sdk.client.internal.adloader;

import app.ads.sdk.client.remote.callback.Notification;

import android.os.RemoteException;

public final class NotificationDispatch implements Runnable {
    public final Notification notification;
    public final ListenerDispatcher connection;

    public NotificationDispatch(ListenerDispatcher connection, Notification notification) {
        this.connection = connection;
        this.notification = notification;
    }

    @Override
    public final void run() {
        try {
            // Only forwards when a listener is registered.
            if (this.connection.listeners.notificationListener != null) {
                this.connection.listeners.notificationListener.onNotification(notification);
                // Skipped when onNotification throws, so only completed deliveries are recorded.
                this.connection.recordDelivery(notification.getPayload());
            }
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }
}
