/*
 * Declares three binder calls that each take an adapter class name: two return a remote interface,
 * and one reports whether an adapter exists.
 */
package app.adloader;

import android.os.IInterface;
import android.os.RemoteException;

/** Creates mediation adapters by class name. */
public interface IAdapterCreator extends IInterface {
    IInterface createAdapter(String className) throws RemoteException;

    boolean hasAdapter(String className) throws RemoteException;

    IInterface createAdapterByName(String className) throws RemoteException;
}
