package cast.device.client;

import android.graphics.Bitmap;

/** Loads the bitmaps of cast media. */
public class BitmapLoader {
    /** Told when a bitmap has loaded. */
    public interface RemoteBitmapService {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
