package app.sdk.core.internal.services.impl;

/** A service of the SDK, held by the service locator. */
public class Settings {
    /** Settings that every SDK WebView shares: DOM storage on, and media may play without a tap. */
    public void apply(android.content.Context context, android.webkit.WebSettings webSettings) {
        // Needed by pages that use localStorage or sessionStorage. The context argument is not
        // read.
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
