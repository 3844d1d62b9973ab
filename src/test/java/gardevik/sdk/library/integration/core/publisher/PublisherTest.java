/*
 * Runs the web-view components under Robolectric, with a shadow WebView that records each script
 * passed to evaluateJavascript instead of running it. The first test checks the order in which
 * scripts are sent after init and two calls: the page script, one script-tag injection per URL,
 * then the calls. It also checks that release clears the view at once but destroys it only 2000 ms
 * later on the main looper. The second test checks that WebViewComponent returns the view it was
 * given, with JavaScript switched on.
 */
package gardevik.sdk.library.integration.core.publisher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.a.f;

import gardevik.sdk.library.integration.core.util.ContextHolder;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublisherTest.RecordingWebView.class)
public class PublisherTest {
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static and shared by every WebView, so the test clears it before use.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The callback is dropped, so nothing is evaluated and no result ever comes back.
            scripts.add(script);
        }
    }

    @Test
    public void hiddenWebViewGetsItsScriptsRunsCallsAndIsDestroyedTwoSecondsAfterRelease() throws Exception {
        RecordingWebView.scripts.clear();
        ContextHolder.INSTANCE.context = RuntimeEnvironment.getApplication();
        HiddenWebViewComponent cache = new HiddenWebViewComponent(List.of(new f(new URL("http://localhost/a.js")), new f(new URL("http://localhost/b.js"))), "page();");
        cache.init();
        WebView view = cache.getWebView();
        assertTrue(view.getSettings().getJavaScriptEnabled());
        cache.setDeviceVolume(0.5f);
        cache.sendEvent("impression");
        List<String> scripts = RecordingWebView.scripts;
        // 5 = the page script, plus one injection for each of the 2 URLs, plus the 2 calls.
        assertEquals(5, scripts.size());
        assertEquals("page();", scripts.get(0));
        assertTrue(scripts.get(1).contains("\"src\",\"http://localhost/a.js\""));
        assertTrue(scripts.get(2).contains("\"src\",\"http://localhost/b.js\""));
        // 0.5f is written as 0.5, and the event name becomes a call with no arguments.
        assertEquals(List.of("setDeviceVolume(0.5)", "impression()"), scripts.subList(3, 5));
        cache.release();
        // A second release, and a release without init, must not throw.
        cache.release();
        new HiddenWebViewComponent(List.of(), "page();").release();
        assertNull(cache.getWebView());
        // 1999 ms is one short of the delay, so destroy has not run yet; the next 1 ms reaches
        // 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(shadowOf(view).wasDestroyCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void webViewComponentTurnsJavascriptOn() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.getSettings().setJavaScriptEnabled(false);
        assertSame(view, new WebViewComponent(view).getWebView());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }
}
