/*
 * Server-side Binder stub for the IAdapterCreator interface: asInterface turns an IBinder into an
 * IAdapterCreator, and dispatchTransaction decodes each incoming call's string argument into the
 * abstract methods a subclass implements.
 */
package app.adloader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import lib.parcel.ParcelHelper;

public abstract class AdapterCreatorStub extends BinderStub implements IAdapterCreator {
	public AdapterCreatorStub() {
		super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
	}

	public static IAdapterCreator asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// A binder from the same process yields its local object directly, so calls skip
		// parceling; otherwise a proxy wraps the remote binder.
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
		if (localInterface instanceof IAdapterCreator) {
			return (IAdapterCreator) localInterface;
		}
		return new AdapterCreatorProxy(binder);
	}

	// Codes 1 and 3 reply with an interface, code 2 with a boolean.
	@Override
	public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		IInterface adapter;
		if (code != 1) {
			if (code == 2) {
				boolean result = hasAdapter(parcel.readString());
				reply.writeNoException();
				ParcelHelper.writeBoolean(reply, result);
				return true;
			}
			if (code != 3) {
				// Any other code returns false, reporting the transaction as not handled here.
				return false;
			}
			adapter = createAdapterByName(parcel.readString());
		} else {
			adapter = createAdapter(parcel.readString());
		}
		// Codes 1 and 3 share this reply: the no-exception header first, then the adapter as a
		// binder.
		reply.writeNoException();
		ParcelHelper.writeStrongInterface(reply, adapter);
		return true;
	}
}
