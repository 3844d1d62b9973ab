/*
 * Forwards every broadcast it receives to the loader it was built with as action 3; the context
 * and intent are not read.
 */
package app.adloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final AdLoader loader;

    public ActionReceiver(AdLoader adLoader) {
        loader = adLoader;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        loader.handleAction(3);
    }
}
