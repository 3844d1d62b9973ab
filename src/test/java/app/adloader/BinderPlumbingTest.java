/*
 * Robolectric tests of the Binder plumbing between local stubs, proxies and the remote-service
 * client. They check that interface lookups return the local object when a binder has one
 * attached, and a proxy otherwise. They also check that proxy calls reach the stub through real
 * transactions. Finally, the builder creator must fall back to an empty builder when the remote
 * factory returns null or fails. calls records each remote invocation in order.
 */
package app.adloader;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import app.ads.sdk.internal.remote.RemoteCreator;
import app.ads.sdk.internal.remote.RemoteObjectWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BinderPlumbingTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<>();

    /**
     * Attaches iface to binder under descriptor, so queryLocalInterface on that binder returns it
     * and the lookups under test can skip the proxy.
     */
    static <T extends IInterface> T local(Binder binder, String descriptor, T iface) {
        binder.attachInterface(iface, descriptor);
        return iface;
    }

    @Test
    public void adapterCreatorStubDispatchesTransactions() throws Exception {
        Binder adapter = new Binder();
        AdapterCreatorStub stub = new AdapterCreatorStub() {
            public IInterface createAdapter(String name) {
                calls.add("create " + name);
                // The returned interface's asBinder is the shared adapter binder, which lets the
                // proxy path be checked by identity.
                return () -> adapter;
            }

            public boolean hasAdapter(String name) {
                return name.equals("known");
            }

            public IInterface createAdapterByName(String name) {
                calls.add("byName " + name);
                return null;
            }
        };
        // The stub is its own local interface, while a bare Binder has nothing attached and gets
        // wrapped in a proxy.
        assertSame(stub, AdapterCreatorStub.asInterface(stub));
        assertTrue(AdapterCreatorStub.asInterface(new Binder()) instanceof AdapterCreatorProxy);
        // A proxy over the stub sends each call through transact, so arguments and results cross a
        // parcel before reaching the stub's methods.
        IAdapterCreator proxy = new AdapterCreatorProxy(stub);
        assertTrue(proxy.hasAdapter("known"));
        assertFalse(proxy.hasAdapter("other"));
        assertSame(adapter, proxy.createAdapter("a").asBinder());
        assertNull(proxy.createAdapterByName("b"));
        assertEquals(List.of("create a", "byName b"), calls);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        // Transaction code 4 with a valid interface token is not handled, so transact returns
        // false.
        assertFalse(stub.transact(4, data, Parcel.obtain(), 0));
    }

    @Test
    public void gassServiceClientGivesServiceInterface() throws Exception {
        GassServiceClient client = new GassServiceClient(context, Looper.getMainLooper(), null, null);
        Binder binder = new Binder();
        GassService service = local(binder, client.getServiceDescriptor(), (GassService) () -> binder);
        // A binder that carries the service descriptor yields the attached service, any other
        // binder yields a proxy, and null yields null.
        assertSame(service, client.createServiceInterface(binder));
        assertTrue(client.createServiceInterface(new Binder()) instanceof GassServiceProxy);
        assertNull(client.createServiceInterface(null));
        // Before onServiceConnected there is no service, so getGassService throws
        // DeadObjectException.
        try {
            client.getGassService();
            fail();
        } catch (DeadObjectException expected) {
        }
        client.onServiceConnected(null, binder);
        assertSame(service, client.getGassService());
    }

    @Test
    public void adLoaderBuilderCreatorRemoteOrFallback() throws Exception {
        Binder binder = new Binder();
        // The builder is attached under the builder descriptor, so a factory that returns this
        // binder yields the builder directly.
        AdLoaderBuilderInterface builder = local(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder", () -> binder);
        IBinder[] answer = {binder};
        AdLoaderBuilderFactory factory = new AdLoaderBuilderFactory() {
            public IBinder newAdLoaderBuilder(RemoteObjectWrapper<Context> c, String unit, AdOptions options, int version) {
                // Records the unit, the version and whether the wrapped context is the test's own
                // context.
                calls.add(unit + version + (c.wrapped == context));
                return answer[0];
            }

            public IBinder asBinder() {
                return null;
            }
        };
        boolean[] fails = {false};
        AdClientFactory clients = new AdClientFactory(new RemoteCreator() {
            public Object getRemoteInterface(Context c) throws RemoteCreatorException {
                if (fails[0]) throw new RemoteCreatorException("no creator");
                return factory;
            }
        });
        AdLoaderBuilderCreator creator = new AdLoaderBuilderCreator(clients, context, "unit", new AdOptions());
        assertSame(builder, creator.getAdLoaderBuilder());
        // A fresh binder has nothing attached, so the creator wraps it in a proxy.
        answer[0] = new Binder();
        assertSame(answer[0], ((AdLoaderBuilderProxy) creator.getAdLoaderBuilder()).asBinder());
        // Both remote calls passed the unit, version 12451000 and the test's context.
        assertEquals(List.of("unit12451000true", "unit12451000true"), calls);
        // Cleared so that the count below sees only the logs from the two fallback calls.
        ShadowLog.clear();
        answer[0] = null;
        // A null binder from the factory, and then a failing creator, each yield an
        // EmptyAdLoaderBuilder and log a message that contains native_ad.
        assertTrue(creator.getAdLoaderBuilder() instanceof EmptyAdLoaderBuilder);
        fails[0] = true;
        assertTrue(creator.getAdLoaderBuilder() instanceof EmptyAdLoaderBuilder);
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("native_ad")).count());
        // The overload that takes a lambda calls it with version 12451000 and returns its result.
        assertEquals("direct", creator.getAdLoaderBuilder((c, unit, options, version) -> version == 12451000 ? "direct" : null));
    }
}
