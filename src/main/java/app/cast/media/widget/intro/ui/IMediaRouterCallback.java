/*
 * Declares the five route events a media router reports across processes; each passes the route id
 * and an extras bundle, and each may throw RemoteException if the remote call fails.
 */
package app.cast.media.widget.intro.ui;

import android.os.Bundle;
import android.os.RemoteException;

/** Route events of the media router, told across processes. */
public interface IMediaRouterCallback {
    void onRouteAdded(String routeId, Bundle extras) throws RemoteException;

    void onRouteChanged(String routeId, Bundle extras) throws RemoteException;

    void onRouteRemoved(String routeId, Bundle extras) throws RemoteException;

    void onRouteSelected(String routeId, Bundle extras) throws RemoteException;

    void onRouteUnselected(String routeId, Bundle extras, int reason) throws RemoteException;
}
