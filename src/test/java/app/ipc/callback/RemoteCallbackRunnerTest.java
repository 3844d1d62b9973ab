/*
 * Runs RemoteCallbackRunner over a two-item list with a recording Connection. With no listeners
 * set, each run sends code 3 together with whether more items follow. With typed listeners, the
 * item goes to its typed listener and is then dispatched. With a general listener set, that
 * listener gets the payload instead of the typed ones. A throwing listener adds nothing.
 */
package app.ipc.callback;

import static org.junit.Assert.*;

import android.os.RemoteException;
import app.ads.sdk.client.remote.callback.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallbackRunnerTest {
    final List<Object> out = new ArrayList<>();
    final Connection connection = new Connection() {
        public void dispatch(Object payload) {
            out.add("dispatch " + payload + " " + hasMore);
        }

        public void send(int code, boolean hasMore) throws RemoteException {
            if (code < 0) throw new RemoteException();
            out.add("send " + code + " " + hasMore);
        }
    };

    /**
     * The runner gets the item and its index in the list, which decides hasMore: index 0 of 2
     * gives true, index 1 gives false.
     */
    void run(List<Callback> items, int index) {
        new RemoteCallbackRunner(connection, items.get(index), index, items).run();
    }

    @Test
    public void deliversItemToListenerOrSendsEnd() {
        List<Callback> items = List.of(new Notification("n"), new Message("m"));
        run(items, 0);
        run(items, 1);
        // The typed listeners record the item itself, which is why the expected list holds the
        // items between the dispatch lines.
        connection.state.notifications = out::add;
        connection.state.messages = out::add;
        run(items, 0);
        run(items, 1);
        connection.state.listener = r -> out.add("result " + r.getPayload());
        run(items, 0);
        run(items, 1);
        assertEquals(List.of("send 3 true", "send 3 false", items.get(0), "dispatch n true", items.get(1), "dispatch m false",
                "result n", "dispatch n true", "result m", "dispatch m false"), out);
        // The RemoteException from the listener is swallowed and no dispatch follows, so the
        // output stays at ten entries.
        connection.state.listener = r -> { throw new RemoteException(); };
        run(items, 0);
        assertEquals(10, out.size());
    }
}
