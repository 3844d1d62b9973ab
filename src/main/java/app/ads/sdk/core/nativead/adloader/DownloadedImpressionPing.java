/*
 * Stamps the ad's ads_id onto the given JSON payload and sends it to the sink as a
 * downloaded-impression ping gmsg.
 */
package app.ads.sdk.core.nativead.adloader;

import org.json.JSONException;
import org.json.JSONObject;

import app.adloader.ListenableFuture;

/** A GmsgHandler that sends a JSON Gmsg to a GmsgSink. */
public final class DownloadedImpressionPing implements GmsgHandler {

    public final NativeAdInfo info;
    public final JSONObject payload;

    public DownloadedImpressionPing(NativeAdInfo info, JSONObject payload) {
        this.info = info;
        this.payload = payload;
    }

    @Override public final ListenableFuture execute(Object rawGmsgSink) throws JSONException {
        GmsgEmitter gmsgSink = (GmsgSink) rawGmsgSink;

        // Changes the shared payload in place, overwriting any earlier ads_id.
        payload.put("ads_id", info.adsId);
        gmsgSink.sendGmsg("google.afma.nativeAds.handleDownloadedImpressionPing", payload);

        // Completes at once with an empty JSON object, without waiting for any reply to the gmsg.
        return new ImmediateResult<>(new JSONObject());
    }
}
