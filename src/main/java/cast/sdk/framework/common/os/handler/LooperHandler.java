package cast.sdk.framework.common.os.handler;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        // Messages run on the given looper's thread, whichever thread built the handler.
        super(looper);
    }
}
