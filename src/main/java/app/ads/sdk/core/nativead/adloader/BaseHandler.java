package app.ads.sdk.core.nativead.adloader;

/** Base of gmsg handlers. */
public class BaseHandler {
}
