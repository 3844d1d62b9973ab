package app.cast.media.widget.intro.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy class for {@link IMediaRouterCallback}
 */
public final class RemoteBitmapCallbackProxy extends
        BaseProxy implements IMediaRouterCallback {

    /**
     * The descriptor string must match the remote interface exactly or the other side rejects the
     * transaction.
     */
    public RemoteBitmapCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    /**
     * Each method writes the string, then the bundle, then any extra fields; the remote side reads
     * them in this same order.
     */
    @Override
    public final void onRouteChanged(String backgroundUrl, Bundle b)
            throws RemoteException {
        Parcel data = obtainData();
        data.writeString(backgroundUrl);
        ParcelHelper.writeParcelable(data, b);
        // Transaction codes are fixed per method (added 1, changed 2, removed 3, selected 4,
        // unselected 6) and must match the receiving stub.
        sendTransaction(2, data);
    }

    @Override
    public final void onRouteRemoved(String backgroundUrl, Bundle b) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(backgroundUrl);
        ParcelHelper.writeParcelable(data, b);
        sendTransaction(3, data);
    }

    @Override
    public final void onRouteSelected(String backgroundUrl, Bundle b) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(backgroundUrl);
        ParcelHelper.writeParcelable(data, b);
        sendTransaction(4, data);
    }

    @Override
    public final void onRouteAdded(String backgroundUrl, Bundle b) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(backgroundUrl);
        ParcelHelper.writeParcelable(data, b);
        sendTransaction(1, data);
    }

    @Override
    public final void onRouteUnselected(String backgroundUrl, Bundle b, int i)
            throws RemoteException {
        Parcel data = obtainData();
        data.writeString(backgroundUrl);
        ParcelHelper.writeParcelable(data, b);
        // Only unselected carries an extra int, written after the bundle.
        data.writeInt(i);
        sendTransaction(6, data);
    }
}
