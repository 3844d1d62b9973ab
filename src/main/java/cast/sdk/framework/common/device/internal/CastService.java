package cast.sdk.framework.common.device.internal;

import android.os.RemoteException;

/** The Cast device service of the remote process, as the client calls it. */
public interface CastService {
    /**
     * Each method calls into another process and throws RemoteException when that call fails.
     */
    void requestStatus() throws RemoteException;

    void stopApplication(String sessionId) throws RemoteException;

    void disconnect() throws RemoteException;

    void registerNamespace(String namespace) throws RemoteException;

    void unregisterNamespace(String namespace) throws RemoteException;
}
