/*
 * Runs the WebView bridge under Robolectric with a shadow WebView whose loadUrl throws for urls
 * starting with "fail:". The first test checks the bridge's settings and that its own
 * WebViewClient cannot be replaced. It also checks that the client fans page-started,
 * page-finished, url-override and request-interception callbacks out to the bridge's listener
 * lists in registration order. The second test checks JavaScript evaluation, and that a throwing
 * load is logged under two tags instead of propagating.
 */
package app.client.platform.services.internal.adloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewBridgeTest.FailingWebView.class)
public class WebViewBridgeTest {
    @Implements(WebView.class)
    public static class FailingWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            if (url.startsWith("fail:")) throw new IllegalStateException("engine gone");
            super.loadUrl(url);
        }
    }

    private final WebViewBridge bridge = new WebViewBridge(new ClientContext(RuntimeEnvironment.getApplication()));

    /**
     * Builds a WebResourceRequest proxy in which every method returns the parsed Uri. That is
     * enough for code that reads the request's url.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void setsUpTheWebViewAndFansHooksOut() {
        assertFalse(bridge.getSettings().getAllowFileAccess());
        assertTrue(bridge.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(bridge).getWebViewClient();
        // Setting another client has no effect: the shadow still holds the bridge's own client, so
        // the hooks stay wired.
        bridge.setWebViewClient(new WebViewClient());
        assertSame(client, shadowOf(bridge).getWebViewClient());
        List<String> seen = new ArrayList<>();
        bridge.pageStartedListeners.add(r -> seen.add("start " + r.url));
        bridge.renderListeners.add(r -> seen.add("render " + r.url));
        bridge.renderListeners.add(r -> seen.add("render2"));
        bridge.overrideUrlListeners.add(r -> r.url.endsWith("block"));
        WebResourceResponse answer = new WebResourceResponse("text/plain", "UTF-8", null);
        // The first interceptor returns null, so the response the client hands back comes from the
        // second one.
        bridge.requestInterceptors.add(r -> null);
        bridge.requestInterceptors.add(r -> answer);
        client.onPageStarted(bridge, "http://localhost/a", null);
        client.onPageFinished(bridge, "http://localhost/a");
        assertEquals(List.of("start http://localhost/a", "render http://localhost/a", "render2"), seen);
        // Loading is overridden when the listener returns true for the url, here for urls ending
        // in "block".
        assertTrue(client.shouldOverrideUrlLoading(bridge, request("http://localhost/block")));
        assertFalse(client.shouldOverrideUrlLoading(bridge, request("http://localhost/ok")));
        assertSame(answer, client.shouldInterceptRequest(bridge, request("http://localhost/x")));
    }

    @Test
    public void runsJavascriptAndReportsAFailingLoad() {
        bridge.runJavascript("go()");
        assertEquals("go()", shadowOf(bridge).getLastEvaluatedJavascript());
        // The shadow throws here. The bridge catches the exception and logs a crash line with a
        // null build value plus a generic remote-method error instead of rethrowing.
        bridge.loadUrl("fail:page");
        assertEquals("CoreWebView.loadUrl failed in build null", ShadowLog.getLogsForTag("AdsCrash").get(0).msg);
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
