package app.adloader;

import android.os.IInterface;

/** Callback the remote bridge calls back on. */
public interface BridgeCallback extends IInterface {
}
