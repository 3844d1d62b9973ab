/*
 * Binds to a remote service through the base client, which is given the start action, the
 * interface descriptor and the conversion from a raw binder to a typed interface. Callers then
 * fetch that interface with getGassService.
 */
package app.adloader;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.sdk.platform.services.common.internal.RemoteServiceClient;

public final class GassServiceClient extends RemoteServiceClient {
    public GassServiceClient(Context context, Looper looper, RemoteServiceClient.ConnectionCallbacks connectionCallbacks, RemoteServiceClient.ConnectionFailedListener connectionFailedListener) {
        // 116 identifies the remote service to the base client
        super(context, looper, 116, connectionCallbacks, connectionFailedListener, null);
    }

    /**
     * The DeadObjectException it declares is what a binder raises when the remote process has
     * died.
     */
    public final GassService getGassService() throws DeadObjectException {
        return (GassService) super.getService();
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // The same string is passed to queryLocalInterface in createServiceInterface, so the two
        // must stay identical.
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null, with no proxy built.
        if (iBinder == null) {
            return null;
        }
        // Prefer the in-process implementation, otherwise talk to the binder through a proxy
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        return localInterface instanceof GassService ? (GassService) localInterface : new GassServiceProxy(iBinder);
    }
}
