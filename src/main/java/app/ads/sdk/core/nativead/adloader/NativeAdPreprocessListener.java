package app.ads.sdk.core.nativead.adloader;

import android.text.TextUtils;

import app.adloader.SettableFuture;
import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

import java.util.Map;

import org.json.JSONObject;

import client.util.Logger;

/** Listener for the preprocessed JSON of a native ad; passes the result on to its future. */
public final class NativeAdPreprocessListener implements CallbackListener {

    public final NativeAdInfo info;
    public final GmsgSink gmsgSink;
    public final SettableFuture future;

    public NativeAdPreprocessListener(NativeAdInfo info, GmsgSink gmsgSink, SettableFuture future) {
        this.info = info;
        this.gmsgSink = gmsgSink;
        this.future = future;
    }

    @Override
    public final void onEvent(Object sender, Map params) {
        try {
            String successString = (String) params.get("success");
            String failureString = (String) params.get("failure");

            // A non-empty failure string wins over success, even when both are present; with
            // neither present, parsing the null success string throws and the catch reports it.
            final boolean success = TextUtils.isEmpty(failureString);
            JSONObject event = success ? new JSONObject(successString)
                    : new JSONObject(failureString);

            // Ignore events that belong to a different ad.
            if (!info.adsId.equals(event.optString("ads_id", ""))) {
                return;
            }

            // Runs only for this ad's event, before the result is dispatched.
            gmsgSink.sendGmsg("/nativeAdPreProcess", this);

            // Wrap the JSON together with whether preprocessing succeeded.
            JSONObject ad = new JSONObject();
            ad.put("success", success);
            ad.put("json", event);
            future.set(ad);
        } catch (Throwable t) {
            Logger.e("Error while preprocessing json.", t);
            future.setException(t);
        }
    }
}
