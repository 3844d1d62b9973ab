package app.adloader;

import app.ads.sdk.core.nativead.adloader.GmsgSink;

/** The event route of a tracked view that has a gmsg sink. */
public final class SinkCallback implements TrackedView.EventCallback {
    /**
     * Keeps neither argument; the view and sink are only accepted here.
     */
    public SinkCallback(TrackedView view, GmsgSink sink) {
    }
}
