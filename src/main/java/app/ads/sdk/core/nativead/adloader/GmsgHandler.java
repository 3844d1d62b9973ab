package app.ads.sdk.core.nativead.adloader;

import org.json.JSONException;

import app.adloader.ListenableFuture;

/** A step run with the gmsg sink once it is ready. */
public interface GmsgHandler {
    /**
     * Gets the sink untyped; a JSON error while building the step propagates.
     */
    ListenableFuture execute(Object gmsgSink) throws JSONException;
}
