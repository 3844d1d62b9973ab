package gardevik.sdk.library.integration.core.util;

import android.content.Context;

/** The application context, set once by the integration. */
public final class ContextHolder
{
    public static final ContextHolder INSTANCE = new ContextHolder();

    /**
     * Null until set; HiddenWebViewComponent.init reads it to build its WebView.
     */
    public Context context;
}
