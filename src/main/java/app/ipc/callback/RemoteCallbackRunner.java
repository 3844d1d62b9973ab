/*
 * Delivers one item from a callback list to whichever handler the connection's state has
 * registered, then passes the item's payload to the connection's dispatch. A Notification or
 * Message goes first to the generic listener, converted by Connection.toResult, and otherwise to
 * its type-specific handler. If neither applies, the connection is sent code 3 instead. Before
 * delivery, the connection's hasMore flag is set from this item's position in the list. A
 * RemoteException is logged, not rethrown.
 */
package app.ipc.callback;

import app.ads.sdk.client.remote.callback.Result;
import app.ads.sdk.client.remote.callback.Callback;
import app.ads.sdk.client.remote.callback.Message;
import app.ads.sdk.client.remote.callback.Notification;

import android.os.RemoteException;

import java.util.List;

public final class RemoteCallbackRunner implements Runnable {

    public final Connection connection;
    public final Callback item;
    public final int index;
    /**
     * Only the size is read, to tell whether index is the last position.
     */
    public final List items;

    public RemoteCallbackRunner(Connection connection, Callback item, int index, List items) {
        this.connection = connection;
        this.item = item;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void run() {
        try {
            // hasMore is true unless this item is the last one in the list
            if (item instanceof Notification && connection.state.listener != null) {
                // The generic listener is checked first, so it takes precedence over the
                // notifications handler whenever both are set.
                connection.hasMore = index != items.size() - 1;
                Result result = Connection.toResult(item);
                connection.state.listener.onResult(result);
                connection.dispatch(result.getPayload());
            } else if (item instanceof Notification && connection.state.notifications != null) {
                connection.hasMore = index != items.size() - 1;
                Notification notification = (Notification) item;
                connection.state.notifications.onNotification(notification);
                connection.dispatch(notification.getPayload());
            } else if (item instanceof Message && connection.state.listener != null) {
                connection.hasMore = index != items.size() - 1;
                Result result = Connection.toResult(item);
                connection.state.listener.onResult(result);
                connection.dispatch(result.getPayload());
            } else if (item instanceof Message && connection.state.messages != null) {
                connection.hasMore = index != items.size() - 1;
                Message message = (Message) item;
                connection.state.messages.onMessage(message);
                connection.dispatch(message.getPayload());
            } else {
                // Reached for other item types or when no matching handler is set; the last-item
                // test is passed as an argument, e.g. index 2 of 3 items gives false.
                connection.send(3, index != items.size() - 1);
            }
        } catch (RemoteException e) {
            client.util.Logger.e("#007 Could not call remote method.", e);
        }
    }

}
