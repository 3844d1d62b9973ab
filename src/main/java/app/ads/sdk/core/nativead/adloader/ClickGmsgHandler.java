/*
 * Stamps the ad's ads_id onto a caller-supplied JSON payload and sends it to the given sink as a
 * native-ad click gmsg. It then returns a future that has already completed.
 */
package app.ads.sdk.core.nativead.adloader;

import org.json.JSONException;
import org.json.JSONObject;

import app.adloader.ListenableFuture;

/** A GmsgHandler that sends a JSON Gmsg to a GmsgSink. */
public final class ClickGmsgHandler implements GmsgHandler {

    public final NativeAdInfo info;
    public final JSONObject payload;

    public ClickGmsgHandler(NativeAdInfo info, JSONObject payload) {
        this.info = info;
        this.payload = payload;
    }

    @Override public final ListenableFuture execute(Object rawGmsgSink) throws JSONException {
        GmsgEmitter gmsgSink = (GmsgSink) rawGmsgSink;

        // Writes into the caller's payload object itself, replacing any ads_id it already holds.
        payload.put("ads_id", info.adsId);
        gmsgSink.sendGmsg("google.afma.nativeAds.handleClickGmsg", payload);

        return new ImmediateResult<>(new JSONObject());
    }
}
