package app.adloader;

import app.ads.sdk.core.nativead.adloader.GmsgSink;

/** A native ad's click target, with the ad JavaScript engine that clicks are sent to once it is ready. */
public class NativeAdClickHolder extends ClickHolder {
    /**
     * Null until assigned. This class sets no value itself.
     */
    public ListenableFuture<GmsgSink> jsEngineFuture;
}
