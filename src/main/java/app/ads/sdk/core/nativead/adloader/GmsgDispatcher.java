package app.ads.sdk.core.nativead.adloader;

import org.json.JSONObject;

/** A FutureCallback that dispatches a gmsg to a GmsgSink when a GmsgSink is ready. */
public final class GmsgDispatcher implements FutureCallback {

    /** The name of the Gmsg. */
    public final String eventName;
    /** The contents of the Gmsg. */
    public final JSONObject payload;

    public GmsgDispatcher(String eventName, JSONObject payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    /**
     * The result must be a GmsgSink; any other type fails the cast with a ClassCastException.
     */
    @Override public final void onSuccess(Object result) {
        GmsgSink gmsgSink = (GmsgSink) result;
        gmsgSink.sendGmsg(eventName, payload);
    }

    /**
     * Nothing is sent if the sink could not be obtained.
     */
    @Override public final void onFailure(Throwable t) {
        // Failures are ignored.
    }
}
