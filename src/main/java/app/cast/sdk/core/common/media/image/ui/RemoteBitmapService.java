package app.cast.sdk.core.common.media.image.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;

/** Fetches the bitmap at a URI. */
public interface RemoteBitmapService {
    Bitmap fetchBitmap(Uri uri) throws RemoteException;
}
