/*
 * Builds its own off-screen WebView with JavaScript on, loads the page script into it and then one
 * script tag per component source URL, and tears the view down in release. init must run before
 * release for there to be a view to destroy; release clears the reference first and destroys the
 * view two seconds later on the thread whose looper the Handler binds to.
 */
package gardevik.sdk.library.integration.core.publisher;

import gardevik.sdk.library.integration.core.reference.WebViewReference;
import gardevik.sdk.library.integration.core.util.ContextHolder;
import gardevik.sdk.library.integration.core.util.WebViewUtil;

import android.os.Handler;
import android.webkit.WebView;

import java.util.List;

public final class HiddenWebViewComponent extends BaseWebComponent
{
    public final String pageScript;
    public WebView webView;
    public List<com.startapp.android.publish.adsCommon.a.f> components;

    public HiddenWebViewComponent(List<com.startapp.android.publish.adsCommon.a.f> components, final String pageScript)
    {
        this.components = components;
        this.pageScript = pageScript;
    }

    @Override
    public final void init()
    {
        // The view is made from the shared context held by ContextHolder and is not added to any
        // layout here.
        webView = new WebView(ContextHolder.INSTANCE.context);
        webView.getSettings().setJavaScriptEnabled(true);

        webViewReference = new WebViewReference(webView);
        // The page script is injected before the component tags, which are appended to
        // document.body.
        WebViewUtil.INSTANCE.injectScript(webView, pageScript);
        for (com.startapp.android.publish.adsCommon.a.f component : components)
        {
            String cmpSrc = component.b().toExternalForm();
            if (cmpSrc != null)
            {
                // The %SCRIPT_SRC% placeholder is replaced with the component's URL text, so each
                // component adds one script element to the page body.
                WebViewUtil.INSTANCE.injectScript(webView,
                		"var script=document.createElement('script');script.setAttribute(\"type\",\"text/javascript\");script.setAttribute(\"src\",\"%SCRIPT_SRC%\");document.body.appendChild(script);".replace("%SCRIPT_SRC%", cmpSrc));
            }
        }
    }

    @Override
    public final void release()
    {
        super.release();
        // The detached WebView is destroyed after a short delay
        new Handler().postDelayed(new Runnable()
        {
            // The view is captured here because the field is cleared below before the delayed run
            // fires. It is null when init never ran or release already ran, and nothing is destroyed.
            public WebView view = webView;

            @Override
            public final void run()
            {
                if (view != null)
                {
                    view.destroy();
                }
            }

        }, 2000L);
        this.webView = null;
    }
}
