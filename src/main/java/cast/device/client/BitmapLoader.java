package cast.device.client;

import android.graphics.Bitmap;

/** Loads the bitmaps of cast media. */
public class BitmapLoader {
    /** Told when a bitmap has loaded. */
    public interface OnBitmapLoadedListener {
        /**
         * NotificationImageListener handles this by storing the bitmap on its fetch task.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }
}
