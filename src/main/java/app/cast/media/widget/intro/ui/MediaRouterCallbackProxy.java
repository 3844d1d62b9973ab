/*
 * Sends media route events across a Binder to a remote IMediaRouterCallback. Each method gets a
 * Parcel from the base class, writes the route id, then writes the extras Bundle through
 * ParcelHelper, and sends the Parcel with a fixed transaction code: 1 added, 2 changed, 3 removed,
 * 4 selected, 6 unselected. The receiving side must read the fields in the same order and map the
 * codes the same way, so changing either the order or the codes breaks the exchange.
 */
package app.cast.media.widget.intro.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy class for {@link IMediaRouterCallback}
 */
public final class MediaRouterCallbackProxy extends
        BaseProxy implements IMediaRouterCallback {

    public MediaRouterCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteChanged(String routeId, Bundle extras)
            throws RemoteException {
        Parcel data = obtainData();
        data.writeString(routeId);
        ParcelHelper.writeParcelable(data, extras);
        sendTransaction(2, data);
    }

    @Override
    public final void onRouteRemoved(String routeId, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(routeId);
        ParcelHelper.writeParcelable(data, extras);
        sendTransaction(3, data);
    }

    @Override
    public final void onRouteSelected(String routeId, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(routeId);
        ParcelHelper.writeParcelable(data, extras);
        sendTransaction(4, data);
    }

    @Override
    public final void onRouteAdded(String routeId, Bundle extras) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(routeId);
        ParcelHelper.writeParcelable(data, extras);
        sendTransaction(1, data);
    }

    @Override
    public final void onRouteUnselected(String routeId, Bundle extras, int reason)
            throws RemoteException {
        Parcel data = obtainData();
        data.writeString(routeId);
        ParcelHelper.writeParcelable(data, extras);
        // The unselect reason is written after the extras, so it is the last field the receiver
        // reads.
        data.writeInt(reason);
        sendTransaction(6, data);
    }
}
