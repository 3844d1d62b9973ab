/*
 * Extends WebView with a fixed configuration and four hook methods, each of which fans a request
 * out to its own list of listeners. The constructor sets defaults, applies the shared
 * ServiceLocator settings, then enables JavaScript and installs a WebViewClientImpl built with
 * this view for all four hooks. Interception and URL override stop at the first listener that
 * answers, while render and page-start events reach every listener. The client cannot be replaced
 * afterwards, and loadUrl reports failures instead of throwing them.
 */
package app.client.platform.services.internal.adloader;

import android.graphics.Color;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import app.adloader.SdkInternal;
import app.sdk.core.internal.ipc.callback.ServiceLocator;
import app.sdk.core.internal.services.impl.Environment;
import client.util.Logger;

@SdkInternal
@ParametersAreNonnullByDefault
public class WebViewBridge extends WebView implements
        OverrideUrlListener, PageStartedListener, RenderListener, RequestInterceptor {

    /**
     * Copy-on-write lists let listeners be added or removed while a hook is iterating; each loop
     * walks the snapshot taken when it started.
     */
    public final List<OverrideUrlListener> overrideUrlListeners = new CopyOnWriteArrayList<>();
    public final List<RequestInterceptor> requestInterceptors = new CopyOnWriteArrayList<>();
    public final List<PageStartedListener> pageStartedListeners = new CopyOnWriteArrayList<>();
    public final List<RenderListener> renderListeners = new CopyOnWriteArrayList<>();

    public final ClientContext clientContext;

    /**
     * Set once in the constructor; because setWebViewClient is a no-op, it stays the client for
     * the life of this view.
     */
    public final WebViewClient webViewClient;


    public WebViewBridge(ClientContext clientContext) {
        super(clientContext);
        this.clientContext = clientContext;

        // 关闭 WebView 的背景颜色
        setBackgroundColor(Color.TRANSPARENT);

        // These settings are applied before the shared ServiceLocator configuration, so that
        // configuration can override any of them.
        final WebSettings settings = getSettings();
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 应用通用的 WebSettings 配置
        ServiceLocator.webViewSettings().apply(getContext(), settings);

        // 限制系统 JavaScript 接口
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // Runs after the ServiceLocator settings, so JavaScript ends up enabled whatever that
        // configuration set; a NullPointerException is logged and construction continues.
        try {
            getSettings().setJavaScriptEnabled(true);
        } catch (NullPointerException ex) {
            Logger.w("Unable to enable Javascript.", ex);
        }

        // 禁用 WebView 加速（渲染）
        setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        webViewClient = new WebViewClientImpl(this, this, this, this);
        // Calls the superclass directly because this class's own setWebViewClient ignores its
        // argument.
        super.setWebViewClient(webViewClient);
    }

    /**
     * 渲染钩子，转发给所有 RenderListener。
     */
    @Override
    public void onRender(ResourceRequest request) {
        // Every listener is called in list order, and none can stop the others.
        for (RenderListener listener : renderListeners)
            listener.onRender(request);
    }

    /**
     * 拦截特定的资源请求。
     */
    @Override
    public final WebResourceResponse interceptRequest(ResourceRequest request) {
        // Returns the first non-null response and skips the remaining interceptors; returns null
        // when none answers, including when the list is empty.
        for (RequestInterceptor interceptor : requestInterceptors) {
            WebResourceResponse response = interceptor.interceptRequest(request);
            if (response != null)
                return response;
        }
        return null;
    }

    /**
     * 检测是否应该阻断 URL 的加载。
     */
    @Override
    public final boolean shouldOverrideUrl(ResourceRequest request) {
        // True as soon as one listener asks to override; false when none does or the list is
        // empty.
        for (OverrideUrlListener listener : overrideUrlListeners) {
            if (listener.shouldOverrideUrl(request))
                return true;
        }
        return false;
    }

    /**
     * 页面加载开始钩子。
     */
    @Override
    public final void onPageStarted(ResourceRequest request) {
        for (PageStartedListener listener : pageStartedListeners)
            listener.onPageStarted(request);
    }

    /**
     * 执行 JS
     */
    public void runJavascript(String javascript) {
        // The fallback goes through the loadUrl below as a javascript: URL, so a failure on that
        // path is reported and logged rather than thrown.
        if (JavascriptSupport.canEvaluate(this)) {
            evaluateJavascript(javascript, null);
        } else {
            loadUrl("javascript:" + javascript);
        }
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    @Override
    public void loadUrl(String url) {
        // Catches exceptions and two linkage errors, reports them through ExceptionReporter under
        // the tag CoreWebView.loadUrl and logs them; the caller gets no sign that loading failed.
        try {
            super.loadUrl(url);
        } catch (Exception | NoClassDefFoundError | IncompatibleClassChangeError ex) {
            Environment environment = ServiceLocator.environment();
            ExceptionReporter.obtain(environment.context,
                    environment.buildInfo).report(ex, "CoreWebView.loadUrl");
            Logger.e("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Ignoring the argument keeps the client set in the constructor, so outside code changes page
     * behaviour through the listener lists instead.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Override 后不允许用户替换 WebViewClient
    }
}
