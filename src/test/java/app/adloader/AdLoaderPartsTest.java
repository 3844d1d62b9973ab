/*
 * Robolectric tests of several small ad-loader pieces, each driven through its fields and
 * callbacks and checked by assertion. The view-tracker test takes one target through register,
 * view attachment, lifecycle events and unregistering. The other tests cover the interstitial
 * listener hand-off, a click listener that sends a delayed click event once its engine future
 * resolves, and assorted helpers. Among those helpers is a nested tagged-field parcel that field
 * builds and AdParamsCreator reads back. Values passed to callbacks are collected in got.
 */
package app.adloader;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.webkit.JsPromptResult;
import app.ads.sdk.core.nativead.adloader.GmsgSink;
import app.ads.sdk.core.nativead.adloader.RecordingSink;
import app.gmsg.executorProvider.SuccessDispatcher;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowJsPromptResult;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderPartsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a fresh instance for each test, so this list starts empty in every test.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void viewTrackerRegistersReusesReplacesAndUnregisters() {
        ViewTracker tracker = new ViewTracker(context, new Settings());
        Target target = new Target();
        tracker.register(new ConfigParcel(), target, new Options(), new RecordingSink());
        TrackedView first = tracker.trackers.get(target);
        assertTrue(first.callback instanceof SinkCallback);
        // Attaching a view to a target that is already registered keeps the same TrackedView and
        // replaces its sink callback with a default one.
        tracker.registerView(new ConfigParcel(), target, new View(context));
        assertSame(first, tracker.trackers.get(target));
        assertTrue(first.callback instanceof DefaultCallback);
        tracker.onStart(target);
        tracker.onPause(target);
        assertTrue(first.started && first.paused);
        tracker.onResume(target);
        assertFalse(first.paused);
        // unregister alone leaves the target tracked; only the onStop that follows deactivates it
        // and empties both maps.
        tracker.unregister(first);
        assertTrue(tracker.isTracked(target));
        tracker.onStop(target);
        assertFalse(first.isActive());
        assertTrue(tracker.trackers.isEmpty() && tracker.views.isEmpty());
        tracker.register(new ConfigParcel(), target, new Options(), null);
        TrackedView second = tracker.trackers.get(target);
        // Once the tracker is inactive, the next register builds a new TrackedView instead of
        // reusing it, which leaves two entries in views.
        second.active = false;
        tracker.register(new ConfigParcel(), target, new Options(), null);
        assertNotSame(second, tracker.trackers.get(target));
        assertEquals(2, tracker.views.size());
        // A lifecycle event for a target that was never registered must return without throwing.
        tracker.onStart(new Target());
    }

    @Test
    public void interstitialAdHandsWrappedListenerToManager() {
        InterstitialAd ad = new InterstitialAd(context);
        try {
            // Without an ad unit ID, the check fails with a message that names the calling method.
            ad.checkAdUnitIdSet("loadAd");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("The ad unit ID must be set on InterstitialAd before loadAd is called.", e.getMessage());
        }
        boolean[] fails = {false};
        // Swaps in a manager that records the listener it is given, or throws RemoteException once
        // fails[0] is set.
        ad.interstitialAd = new InterstitialAdManager() {
            public boolean isReady() {
                return false;
            }

            public void setAdListener(AdEventListenerAdapter listener) throws RemoteException {
                if (fails[0]) throw new RemoteException();
                // got records the listener inside the adapter, so the assertion below can compare
                // it with what the ad was given.
                got.add(listener == null ? null : listener.listener);
            }
        };
        ad.checkAdUnitIdSet("loadAd");
        AdEventListener listener = new AdEventListener() { };
        ad.setAdListener(listener);
        ad.setAdListener(null);
        fails[0] = true;
        // The manager's RemoteException does not propagate, yet adListener still takes the new
        // listener; got holds only the two hand-offs that succeeded.
        ad.setAdListener(listener);
        assertSame(listener, ad.adListener);
        assertEquals(java.util.Arrays.asList(listener, null), got);
    }

    @Test
    public void nativeClickListenerSendsClickThenStops() throws Exception {
        NativeAdClickHolder holder = new NativeAdClickHolder();
        SettableFuture<GmsgSink> engine = new SettableFuture<>();
        holder.jsEngineFuture = engine;
        NativeClickListener listener = new NativeClickListener(holder);
        View view = new View(context);
        view.setOnClickListener(listener);
        listener.viewRef = new WeakReference<>(view);
        listener.id = "7";
        // Backdates the click so the reported time_interval is at least 3500 ms.
        listener.startTime = System.currentTimeMillis() - 3500;
        // A click from a different view is ignored, and id stays set.
        listener.onClick(new View(context));
        assertNotNull(listener.id);
        // A click on the tracked view clears id and viewRef; the message waits until the engine
        // future has a value.
        view.performClick();
        assertNull(listener.id);
        assertNull(listener.viewRef);
        RecordingSink sink = new RecordingSink();
        // Resolving the future delivers exactly one message, whose JSON follows the fixed send
        // prefix.
        engine.set(sink);
        assertEquals(1, sink.calls.size());
        JSONObject event = new JSONObject(sink.calls.get(0).substring("send sendMessageToNativeJs ".length()));
        assertEquals("7", event.getString("id"));
        assertEquals("onePointFiveClick", event.getString("messageType"));
        long interval = event.getLong("time_interval");
        assertTrue(interval >= 3500 && interval < 60000);
    }

    /**
     * Writes one tagged field in the long header form: the id in the low 16 bits with 0xFFFF above
     * it, then a placeholder size int that is patched after the payload is written. For a single
     * int payload, at is 4 and end is 12, so end - at - 4 gives a size of 4, which excludes the
     * size int itself.
     */
    static void field(Parcel parcel, int id, Consumer<Parcel> write) {
        parcel.writeInt(0xFFFF0000 | id);
        int at = parcel.dataPosition();
        parcel.writeInt(0);
        write.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(at);
        // Patches the size, then restores the position so writing continues after the field.
        parcel.writeInt(end - at - 4);
        parcel.setDataPosition(end);
    }

    @Test
    public void smallParts() throws Exception {
        Header header = new Header("a", "b");
        assertEquals(header, new Header("a", "b"));
        assertEquals(header.hashCode(), new Header("a", "b").hashCode());
        assertNotEquals(header, new Header("a", "c"));
        assertEquals("Header[name=a,value=b]", header.toString());

        new ActionReceiver(got::add).onReceive(context, new Intent("any.action"));
        new DigestInitializer(new DigestOwner()).run();
        assertEquals("MD5", DigestHolder.digest.getAlgorithm());
        assertEquals(0, DigestHolder.ready.getCount());

        JsPromptResult prompt = ShadowJsPromptResult.newInstance();
        new PromptCancelListener(prompt).onClick(null, 0);
        assertTrue(Shadows.shadowOf(prompt).wasCancelled());
        new SurfaceCreatedRunnable(new SurfaceEvents((sender, params) -> got.add(params))).run();
        // got collects what the receiver and the surface lambda pass on, and together they must
        // leave exactly 3 followed by the surfaceCreated map.
        assertEquals(List.of(3, Map.of("event", "surfaceCreated")), got);

        Parcel parcel = Parcel.obtain();
        field(parcel, 1, p -> {
            field(p, 2, q -> q.writeString("unit"));
            // A field in the short header form: size 4 in the high 16 bits and id 3 below,
            // followed by its int.
            p.writeInt(4 << 16 | 3);
            p.writeInt(7);
            field(p, 9, q -> q.writeLong(1));
            field(p, 4, q -> q.writeInt(-2));
            field(p, 6, q -> q.writeInt(1));
        });
        parcel.setDataPosition(0);
        AdParams params = (AdParams) new AdParamsCreator().createFromParcel(parcel);
        // Reading must stop exactly at the end of the outer field, so every nested field,
        // including field 9's long, was consumed or passed over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals("unit", params.name);
        assertEquals(7, params.first);
        assertEquals(-2, params.second);
        assertFalse(params.firstFlag);
        assertTrue(params.secondFlag);

        AdMessageRouter router = new AdMessageRouter();
        new LogResultRouteRegistrar().register(router);
        // The registrar must add exactly two routes, each bound to its shared handler in
        // SuccessDispatcher.
        assertEquals(Map.of("/log", SuccessDispatcher.LOG_HANDLER, "/result", SuccessDispatcher.RESULT_HANDLER), router.routes);
    }
}
