package app.ads.sdk.core.nativead.adloader;

import org.json.JSONException;

import app.adloader.Result3;

/** A step run with the gmsg sink once it is ready. */
public interface GmsgHandler {
    Result3 execute(Object gmsgSink) throws JSONException;
}
