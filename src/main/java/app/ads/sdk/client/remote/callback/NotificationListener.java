/*
 * The single callback through which Notification items reach their listener.
 */
package app.ads.sdk.client.remote.callback;

import android.os.RemoteException;

/** Remote listener for notifications. */
public interface NotificationListener {
    void onNotification(Notification notification) throws RemoteException;
}
