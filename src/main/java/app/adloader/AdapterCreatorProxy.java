/*
 * Client side of the adapter-creator binder interface. Each of its three calls writes the
 * interface token and the class name into a parcel and sends it under code 1, 2 or 3. It then
 * reads past the reply's exception header and reads a boolean or a binder from the reply. The
 * reply parcel outlives transact and is recycled by whichever reader consumes it.
 */
package app.adloader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls an {@link IAdapterCreator} through its binder with the codes {@link AdapterCreatorStub} reads. */
public final class AdapterCreatorProxy implements IAdapterCreator {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";
    public final IBinder remote;

    public AdapterCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IInterface createAdapter(String className) throws RemoteException {
        return readInterface(transact(1, className));
    }

    @Override
    public boolean hasAdapter(String className) throws RemoteException {
        Parcel reply = transact(2, className);
        // The boolean comes back as an int, and any nonzero value reads as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public IInterface createAdapterByName(String className) throws RemoteException {
        return readInterface(transact(3, className));
    }

    /** Sends {@code className} with {@code code}; returns the reply, past its exception header. */
    private Parcel transact(int code, String className) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(className);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    private static IInterface readInterface(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // A null binder yields null. Otherwise the binder is wrapped in a lambda IInterface whose
        // asBinder returns it.
        return binder == null ? null : () -> binder;
    }
}
