package app.ads.sdk.client.remote.callback;

import android.os.RemoteException;

/** Remote listener for results. */
public interface ResultListener {
    /**
     * If this throws, ResultDispatch logs it and records no payload.
     */
    void onResult(Result result) throws RemoteException;
}
