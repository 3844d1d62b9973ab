package com.google.android.gms.cast.framework.media;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

/** Stand-in for the Cast media notification service: it shows the image of the task it was handed. */
public class MediaNotificationService extends Service {
    /** The image task handed to the notification. */
    public ImageFetchTask imageFetchTask;
    /** The image the notification shows. */
    public Bitmap notificationImage;

    /** A fetch of the notification's image. */
    public static class ImageFetchTask {
        public Bitmap bitmap;
    }

    /** Rebuilds the notification with the handed task's image. */
    public void rebuildNotification() {
        notificationImage = imageFetchTask.bitmap;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
