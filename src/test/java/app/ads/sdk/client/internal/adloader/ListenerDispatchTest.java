/*
 * Checks that each dispatch runnable hands its item to the matching listener on a shared
 * ListenerDispatcher. Only the message, notification and result dispatches record the item's text
 * in delivered.
 */
package app.ads.sdk.client.internal.adloader;

import static org.junit.Assert.*;

import android.os.RemoteException;
import app.ads.sdk.client.remote.callback.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerDispatchTest {
    @Test
    public void runnablesHandEachItemToItsListener() {
        ListenerDispatcher dispatcher = new ListenerDispatcher();
        Message message = new Message("m");
        Notification notification = new Notification("n");
        Result result = new Result("r");
        // Runs before any listener is set, so it must finish without throwing and add nothing;
        // delivered ends with one "m" despite two message runs.
        new MessageDispatch(dispatcher, message).run();
        List<Object> got = new ArrayList<>();
        dispatcher.listeners.messageListener = got::add;
        dispatcher.listeners.notificationListener = got::add;
        dispatcher.listeners.resultListener = got::add;
        dispatcher.listeners.customListeners.put("k", got::add);
        ValueHolder holder = new ValueHolder();
        holder.value = new CustomCallback("c");
        KeyedCallback keyed = new KeyedCallback("k", "kc");
        new MessageDispatch(dispatcher, message).run();
        new NotificationDispatch(dispatcher, notification).run();
        new ResultDispatch(dispatcher, result).run();
        // Looks up the listener stored under "k" and passes it holder.value, not the holder.
        new CustomCallbackDispatch(dispatcher, "k", holder).run();
        new KeyedCallbackDispatch(dispatcher, keyed).run();
        assertEquals(List.of(message, notification, result, holder.value, keyed), got);
        assertEquals(List.of("m", "n", "r"), dispatcher.delivered);
        // A RemoteException from the listener must not escape run(), and the failed delivery is
        // not counted, so delivered stays at 3.
        dispatcher.listeners.notificationListener = n -> { throw new RemoteException(); };
        new NotificationDispatch(dispatcher, notification).run();
        assertEquals(3, dispatcher.delivered.size());
    }
}
