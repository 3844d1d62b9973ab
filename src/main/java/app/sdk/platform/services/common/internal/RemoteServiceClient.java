package app.sdk.platform.services.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** A Play-services service client: keeps the interface made from the service's binder once it connects. */
public abstract class RemoteServiceClient implements ServiceConnection {
    /** Told of the connection. */
    public interface ConnectionCallbacks {
    }

    /** Told when connecting fails. */
    public interface ConnectionFailedListener {
    }

    private IInterface service;

    public RemoteServiceClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, String clientName) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Uses the same lock as getService, so callers on other threads see the new interface.
        synchronized (this) {
            service = createServiceInterface(binder);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            // Until the service connects again, getService throws.
            service = null;
        }
    }

    /** The connected service's interface; throws while not connected. */
    public IInterface getService() throws DeadObjectException {
        synchronized (this) {
            if (service == null) {
                // Not yet connected and disconnected both surface as DeadObjectException, so
                // callers handle them alike.
                throw new DeadObjectException();
            }
            return service;
        }
    }

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder binder);
}
