/*
 * Base for components that hold a WebView through a reference and forward named calls, such as a
 * volume change or an event key, into it via WebViewUtil, keeping a creation timestamp and a mode
 * level; subclasses set the reference and may override init and release.
 */
package gardevik.sdk.library.integration.core.publisher;

import gardevik.sdk.library.integration.core.reference.WebViewReference;
import gardevik.sdk.library.integration.core.session.SessionEvents;
import gardevik.sdk.library.integration.core.util.WebViewUtil;

import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.a.n;

import org.json.JSONObject;

public abstract class BaseWebComponent
{
    /**
     * Starts out wrapping null; subclasses replace it with a reference holding their own view.
     */
    public WebViewReference webViewReference = new WebViewReference(null);
    public n adSession;
    public SessionEvents sessionEvents;
    public double timestamp = WebViewUtil.currentTimestamp();
    public int mode = Mode.LOW;

    public final WebView getWebView()
    {
        return webViewReference.get();
    }

    public void init()
    {
    }

    public final void setDeviceVolume(float volume)
    {
        WebViewUtil.INSTANCE.callMethod(getWebView(), "setDeviceVolume", Float.valueOf(volume));
    }

    public final void sendEvent(String key)
    {
        WebViewUtil.INSTANCE.callMethod(getWebView(), key, (JSONObject)null);
    }

    public void release()
    {
        webViewReference.clear();
    }

    public static final class Mode
    {
        /**
         * Levels rise from LOW at 1 to HIGH at 3, and new components start at LOW.
         */
        public static final int HIGH = 3;
        public static final int MEDIUM = 2;
        public static final int LOW = 1;

        protected Mode()
        {
        }
    }

}
