package app.ipc.callback;

import android.os.RemoteException;

import app.ads.sdk.client.remote.callback.Callback;
import app.ads.sdk.client.remote.callback.MessageListener;
import app.ads.sdk.client.remote.callback.NotificationListener;
import app.ads.sdk.client.remote.callback.ResultListener;
import app.ads.sdk.client.remote.callback.Result;

/** One client's link to the remote side: its registered listeners and the transport. */
public abstract class Connection {
    /** The registered listeners; a null one is skipped. */
    public static final class State {
        public ResultListener listener;
        public NotificationListener notifications;
        public MessageListener messages;
    }

    /**
     * Final, so the same holder lasts as long as the connection; its listeners are swapped in
     * place.
     */
    public final State state = new State();
    /** Whether items follow the one being delivered. */
    public boolean hasMore;

    /** The result carrying {@code item}'s payload. */
    public static Result toResult(Callback item) {
        // Wraps the payload as it is; a null item throws NullPointerException.
        return new Result(item.getPayload());
    }

    /** Hands on the payload of a delivered item. */
    public abstract void dispatch(Object payload);

    /** Sends a status {@code code} to the remote side. */
    public abstract void send(int code, boolean hasMore) throws RemoteException;
}
