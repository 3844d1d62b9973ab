/*
 * Drives the native-ad message classes against a RecordingSink. Pings post their event with the
 * ad's ads_id. Future callbacks send or attach only once the sink future succeeds. The preprocess
 * listener resolves its result future only for events about its own ad.
 */
package app.ads.sdk.core.nativead.adloader;

import static org.junit.Assert.*;

import app.adloader.SettableFuture;
import app.adloader.DispatchExecutors;
import app.ads.sdk.core.common.gmsg.listener.CallbackListener;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import lib.util.SdkUtil;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdMessagesTest {
    final RecordingSink sink = new RecordingSink();
    final NativeAdInfo info = new NativeAdInfo("a1");

    @Test
    public void pingsSendTheirEventWithAdsId() throws Exception {
        // The third ping starts with a non-empty payload, which shows that existing keys are kept
        // and ads_id is added after them.
        GmsgHandler[] handlers = {new ClickGmsgHandler(info, new JSONObject()), new ImpressionPing(info, new JSONObject()),
                new DownloadedImpressionPing(info, new JSONObject("{\"k\":1}"))};
        for (GmsgHandler handler : handlers) {
            // execute returns a future that resolves to an empty JSON object, whatever payload was
            // sent.
            assertEquals("{}", handler.execute(sink).get().toString());
        }
        assertEquals(List.of("send google.afma.nativeAds.handleClickGmsg {\"ads_id\":\"a1\"}",
                "send google.afma.nativeAds.handleImpressionPing {\"ads_id\":\"a1\"}",
                "send google.afma.nativeAds.handleDownloadedImpressionPing {\"k\":1,\"ads_id\":\"a1\"}"), sink.calls);
    }

    @Test
    public void dispatchersActOnceSinkIsReady() throws Exception {
        CallbackListener handler = (sender, params) -> { };
        FutureCallback[] callbacks = {new GmsgDispatcher("e", new JSONObject()), new GmsgDispatcherWithHandler("h", handler),
                new GmsgHandlerAttacher("a", handler)};
        SettableFuture<GmsgSink> ready = new SettableFuture<>();
        SettableFuture<GmsgSink> failed = new SettableFuture<>();
        for (FutureCallback callback : callbacks) {
            // Each callback is registered on both futures, so the failing one can be shown to
            // produce no sink call.
            SdkUtil.addCallback(ready, callback, DispatchExecutors.DEFAULT);
            SdkUtil.addCallback(failed, callback, DispatchExecutors.DEFAULT);
        }
        // A failed sink future makes no callback touch the sink. Only ready.set below produces the
        // three recorded lines, in registration order.
        failed.setException(new IllegalStateException());
        assertTrue(sink.calls.isEmpty());
        ready.set(sink);
        assertEquals(List.of("send e {}", "sendHandler h " + handler, "attach a " + handler), sink.calls);
    }

    @Test
    public void preprocessListenerResolvesOnlyItsOwnAd() throws Exception {
        SettableFuture<JSONObject> result = new SettableFuture<>();
        NativeAdPreprocessListener listener = new NativeAdPreprocessListener(info, sink, result);
        // An ads_id belonging to another ad is ignored: the future stays pending and nothing
        // reaches the sink.
        listener.onEvent(null, Map.of("success", "{\"ads_id\":\"other\"}"));
        assertFalse(result.isDone());
        assertTrue(sink.calls.isEmpty());
        // "success" names another ad while "failure" names a1, so the failure payload is used and
        // wrapped with success false. Then a single sendGmsg of the listener itself under
        // /nativeAdPreProcess is recorded.
        listener.onEvent(null, Map.of("success", "{\"ads_id\":\"x\"}", "failure", "{\"ads_id\":\"a1\"}"));
        assertEquals("{\"success\":false,\"json\":{\"ads_id\":\"a1\"}}", result.get().toString());
        assertEquals(List.of("sendHandler /nativeAdPreProcess " + listener), sink.calls);
        SettableFuture<JSONObject> succeeded = new SettableFuture<>();
        new NativeAdPreprocessListener(info, sink, succeeded).onEvent(null, Map.of("success", "{\"ads_id\":\"a1\"}"));
        assertEquals("{\"success\":true,\"json\":{\"ads_id\":\"a1\"}}", succeeded.get().toString());
        SettableFuture<JSONObject> broken = new SettableFuture<>();
        // With neither key present the future completes exceptionally, so get throws
        // ExecutionException.
        new NativeAdPreprocessListener(info, sink, broken).onEvent(null, Map.of());
        try {
            broken.get();
            fail();
        } catch (ExecutionException expected) {
        }
    }
}
