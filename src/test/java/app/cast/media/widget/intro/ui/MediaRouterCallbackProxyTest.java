/*
 * Checks that MediaRouterCallbackProxy writes each route callback as a binder transaction. The
 * fake remote reads the interface token, the route string, a presence flag and an optional Bundle,
 * plus a trailing int for code 6, and logs what it read.
 */
package app.cast.media.widget.intro.ui;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaRouterCallbackProxyTest {
    @Test
    public void routeCallbacksAreTransactions() throws Exception {
        List<String> got = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                String route = data.readString();
                // A zero flag means the extras were written as null, which is logged as "-".
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                got.add(code + " " + route + " " + (extras == null ? "-" : extras.getString("k"))
                        + (code == 6 ? " " + data.readInt() : ""));
                reply.writeNoException();
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        MediaRouterCallbackProxy proxy = new MediaRouterCallbackProxy(remote);
        proxy.onRouteAdded("r1", extras);
        proxy.onRouteChanged("r2", null);
        proxy.onRouteRemoved("r3", extras);
        proxy.onRouteSelected("r4", extras);
        proxy.onRouteUnselected("r5", extras, 3);
        // Added, changed, removed and selected use codes 1 to 4, while unselected uses 6 and
        // carries its int argument after the extras.
        assertEquals(List.of("1 r1 v", "2 r2 -", "3 r3 v", "4 r4 v", "6 r5 v 3"), got);
    }
}
