package app.cast.media.widget.intro.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the proxies that call a remote interface through its binder. */
public abstract class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel that starts with the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token goes first so the receiving stub's interface check finds it at the start of
        // the parcel.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and rethrows an exception the other side reported; recycles the data. */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call that blocks until the reply arrives.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws; callers must not touch data
            // after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
