/*
 * When a bitmap finishes loading, attaches it to the notification image fetch task, makes that
 * task the service's current one, and then rebuilds the service's media notification.
 */
package cast.device.client;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class NotificationImageListener implements BitmapLoader.OnBitmapLoadedListener {

    public final MediaNotificationService service;
    public final MediaNotificationService.ImageFetchTask fetchTask;

    public NotificationImageListener(MediaNotificationService service, MediaNotificationService.ImageFetchTask fetchTask) {
        this.service = service;
        this.fetchTask = fetchTask;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        fetchTask.bitmap = bitmap;
        service.imageFetchTask = fetchTask;
        // Rebuilding runs last so that the service already holds both the new task and its bitmap.
        service.rebuildNotification();
    }
}
