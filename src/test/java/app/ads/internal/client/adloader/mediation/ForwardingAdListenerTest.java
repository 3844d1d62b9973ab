/*
 * Robolectric test that a ForwardingAdListener relays each ad event to a remote rewarded listener
 * reached through the adapter, turning a reward into its type and amount. A dynamic proxy stands
 * in for the remote listener and checks that every call carries the wrapped adapter as its first
 * argument. It records the method name plus any extra argument in got, or throws RemoteException
 * when fails is set.
 */
package app.ads.internal.client.adloader.mediation;

import static org.junit.Assert.*;

import android.os.RemoteException;
import app.ads.internal.client.wrappers.ObjectWrapper;
import app.ads.mediation.client.AdViewAdapterHolder;
import com.google.ads.mediation.AbstractAdViewAdapter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardingAdListenerTest {
    final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
    final List<String> got = new ArrayList<>();
    boolean fails;

    final RewardedAdListener remote = (RewardedAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {RewardedAdListener.class}, (proxy, method, args) -> {
                assertSame(adapter, ((ObjectWrapper<?>) args[0]).wrapped);
                if (fails) throw new RemoteException();
                // A call with one argument adds nothing extra; a RewardInfo adds its type and
                // amount with no space between them, and any other argument adds itself.
                Object extra = args.length < 2 ? "" : args[1] instanceof RewardInfo
                        ? " " + ((RewardInfo) args[1]).type + ((RewardInfo) args[1]).amount : " " + args[1];
                got.add(method.getName() + extra);
                return null;
            });

    static RewardItem reward(boolean typeFails) {
        return new RewardItem() {
            public String getType() throws RemoteException {
                // Per the expected list, a failing getType reaches the remote listener as a null
                // type, which is recorded as null5.
                if (typeFails) throw new RemoteException();
                return "coins";
            }

            public int getAmount() {
                return 5;
            }
        };
    }

    void all(ForwardingAdListener listener) {
        listener.onAdLoaded();
        listener.onAdOpened();
        listener.onVideoStarted();
        listener.onVideoCompleted();
        listener.onAdLeftApplication();
        listener.onAdFailedToLoad(3);
        listener.onRewarded(reward(false));
        listener.onRewarded(reward(true));
        listener.onAdClosed();
    }

    @Test
    public void forwardsEventsAndDetachesOnClose() {
        AbstractAdViewAdapter.setListener(adapter, new RewardedAdapterListener(remote));
        ForwardingAdListener listener = new ForwardingAdListener(new AdViewAdapterHolder(adapter));
        all(listener);
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onVideoStarted", "onVideoCompleted", "onAdLeftApplication",
                "onAdFailedToLoad 3", "onRewarded coins5", "onRewarded null5", "onAdClosed"), got);
        // Closing the ad clears the adapter's listener.
        assertNull(AbstractAdViewAdapter.getListener(adapter));
        AbstractAdViewAdapter.setListener(adapter, new RewardedAdapterListener(remote));
        fails = true;
        // RemoteExceptions from the remote listener must not escape the forwarding calls, and
        // nothing is recorded.
        all(listener);
        listener.mediationListener = null;
        // With no mediation listener, every event is dropped, so got still holds only the nine
        // entries from the first pass.
        all(listener);
        assertEquals(9, got.size());
    }
}
