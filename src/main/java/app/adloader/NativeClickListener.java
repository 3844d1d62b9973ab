/*
 * Handles one click on a tracked view. When an id and a start time are set, it sends a click
 * message with the elapsed time to native JavaScript, then detaches itself. The tracked view, id
 * and start time live in public fields that other code sets, and reset clears them and makes the
 * view unclickable.
 */
package app.adloader;

import android.view.View;

import java.lang.ref.WeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.internal.core.runtime.Services;
import app.ads.sdk.core.nativead.adloader.GmsgDispatcher;
import app.ads.sdk.internal.core.runtime.click.ClickTracker;
import client.util.Logger;
import lib.util.SdkUtil;

@AdInternal
@ParametersAreNonnullByDefault
public final class NativeClickListener implements View.OnClickListener {

    public final ClickHolder clickTarget;
    public WeakReference<View> viewRef;
    public String id;
    public Long startTime;
    public ClickTracker clickTracker;
    public JsBridge jsBridge;

    public NativeClickListener(ClickHolder clickTarget) {
        this.clickTarget = clickTarget;
    }

    public final void reset() {
        id = null;
        startTime = null;
        if (viewRef == null) return;

        // Only a weak reference is held, so the view may already be gone, and viewRef is cleared
        // before that check so later clicks are ignored.
        View view = viewRef.get();
        viewRef = null;
        if (view == null) return;

        view.setClickable(false);
        view.setOnClickListener(null);
    }

    @Override
    public final void onClick(View view) {
        // Ignores clicks from any view other than the tracked one, including every click after
        // reset.
        if (viewRef == null || viewRef.get() != view) return;

        if (id != null && startTime != null) {
            // publish click event
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put("id", id);
                // milliseconds since startTime was recorded
                long calculateClickDuration =
                        Services.clock().millis()
                                - startTime.longValue();
                // For example, a startTime of 1000 and a clock reading of 1450 give a
                // time_interval of 450.
                eventJson.put("time_interval", calculateClickDuration);
                eventJson.put("messageType", "onePointFiveClick");
                // The message is sent only once the click target's JS engine future completes, and
                // the cast requires clickTarget to be a NativeAdClickHolder.
                SdkUtil.addCallback(((NativeAdClickHolder) this.clickTarget).jsEngineFuture, new GmsgDispatcher("sendMessageToNativeJs", eventJson), DispatchExecutors.DEFAULT);
            } catch (JSONException e) {
                // A JSON failure is only logged, and reset below still runs.
                Logger.e("Unable to dispatch sendMessageToNativeJs event", e);
            }
        }
        // stop listening once the click has been handled
        reset();
    }
}
