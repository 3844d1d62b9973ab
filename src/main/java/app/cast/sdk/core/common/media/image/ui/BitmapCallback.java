package app.cast.sdk.core.common.media.image.ui;

import android.graphics.Bitmap;

/** Told the bitmap a load ended with; null when it failed. */
public interface BitmapCallback {
    /**
     * bitmap may be null, and implementations must handle that case.
     */
    void onBitmap(Bitmap bitmap);
}
