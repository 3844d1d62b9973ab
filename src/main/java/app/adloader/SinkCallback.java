package app.adloader;

import app.ads.sdk.core.nativead.adloader.GmsgSink;

/** Sends a tracked view's events to a gmsg sink. */
public final class SinkCallback implements TrackedView.EventCallback {
    public final TrackedView view;
    public final GmsgSink sink;

    public SinkCallback(TrackedView view, GmsgSink sink) {
        this.view = view;
        this.sink = sink;
    }
}
