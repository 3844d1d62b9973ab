package app.ads.sdk.core.nativead.adloader;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** A FutureCallback that attaches a handler for a gmsg to a GmsgSink when a GmsgSink is ready. */
public final class GmsgHandlerAttacher implements FutureCallback {

    /** The name of the Gmsg. */
    public final String eventName;
    /** The handler for the Gmsg. */
    public final CallbackListener listener;

    public GmsgHandlerAttacher(String eventName, CallbackListener listener) {
        this.eventName = eventName;
        this.listener = listener;
    }

    /**
     * The result must be a GmsgSink; only registers the listener and sends nothing.
     */
    @Override public final void onSuccess(Object result) {
        GmsgSink gmsgSink = (GmsgSink) result;
        gmsgSink.attachGmsgHandler(eventName, listener);
    }

    /**
     * No handler is attached if the sink could not be obtained.
     */
    @Override public final void onFailure(Throwable t) {
        // Failures are ignored.
    }
}
