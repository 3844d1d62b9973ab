/*
 * Declares the Binder interface a client uses to drive a remote bridge: session lifecycle calls,
 * token and mode settings, callback registration, payload binding to a handle, and named events.
 */
package app.adloader;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the remote bridge.
 */
public interface IRemoteBridge extends IInterface {
    /**
     * Every method declares RemoteException, which Binder raises when the remote process dies or a
     * transaction fails, so callers must handle it on each call.
     */
    void startSession() throws RemoteException;

    void stopSession() throws RemoteException;

    void endSession() throws RemoteException;

    void release() throws RemoteException;

    void reset() throws RemoteException;

    void flush() throws RemoteException;

    void setToken(String payload) throws RemoteException;

    void disconnect() throws RemoteException;

    void setMode(int level) throws RemoteException;

    void registerCallback(BridgeCallback callback) throws RemoteException;

    void bindPayload(BridgeHandle slot, String payload) throws RemoteException;

    void sendEvent(String name, String payload) throws RemoteException;
}
