package app.adloader;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** Reports the events of an ad's video surface to a listener. */
public class SurfaceEvents {
    public final CallbackListener listener;

    public SurfaceEvents(CallbackListener listener) {
        this.listener = listener;
    }

    /** Sends {@code event} to the owner's listener, with {@code args} read as name and value pairs. */
    public static void dispatchEvent(SurfaceEvents owner, String event, String[] args) {
        Map<String, String> params = new HashMap<>();
        // A pair named event in args replaces this entry, since pairs are put later.
        params.put("event", event);
        // Reads name, value pairs; an odd last name is dropped, e.g. {a,1,b} gives a=1.
        for (int i = 0; i + 1 < args.length; i += 2) {
            params.put(args[i], args[i + 1]);
        }
        owner.listener.onEvent(owner, params);
    }
}
