/*
 * Tests the queue-fetch helpers, which all share one QueueFetchState. ItemIdCache records the ids
 * it evicts in that state. The two fetch callbacks clear its request fields, log failures under
 * "MediaQueue" and schedule a delayed refetch while item ids are still pending.
 * NotificationImageListener passes a loaded bitmap and its task on to the notification service.
 */
package cast.device.client;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import app.cast.device.remote.media.QueueItem;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;
import com.google.android.gms.common.api.Status;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    /**
     * One-element array used as a counter; the tracker's refetch action increments it, so tests
     * can count how many fetches were scheduled and run.
     */
    private final int[] fetches = {0};
    private final QueueFetchState tracker = new QueueFetchState(() -> fetches[0]++);

    @Test
    public void itemIdCacheKeepsItemsByIdAndRecordsEvictions() {
        // Capacity 2: ids 1 and 2 fill the cache and putting 3 evicts the eldest, 1. Putting 3
        // again replaces its value without evicting anything, and the explicit remove of 2 is not
        // recorded, so the eviction list ends as [1].
        ItemIdCache cache = new ItemIdCache(tracker, 2);
        QueueItem third = new QueueItem(3, null);
        for (int id = 1; id <= 2; id++) {
            cache.put(id, new QueueItem(id, null));
        }
        cache.put(3, third);
        cache.put(3, new QueueItem(3, null));
        cache.remove(2);
        assertNull(cache.get(1));
        assertNotSame(third, cache.get(3));
        assertEquals(List.of(1), tracker.evictedItemIds);
    }

    @Test
    public void callbacksLogClearAndFetchAgainWhileIdsArePending() {
        QueueRequest.QueueResult failed = () -> new Status(2100, "gone");
        tracker.itemIdsRequest = new QueueRequest();
        tracker.itemsRequest = new QueueRequest();
        // A pending id is what makes the failing callbacks below schedule a refetch.
        tracker.pendingItemIds.add(7);
        new QueueItemIdsCallback(tracker).onResult(failed);
        new QueueItemsCallback(tracker).onResult(failed);
        assertNull(tracker.itemIdsRequest);
        assertNull(tracker.itemsRequest);
        // Index 1 holds the items callback's message, because the ids callback logged first, at
        // index 0.
        assertEquals("Error fetching queue items, statusCode=2100, statusMessage=gone",
                ShadowLog.getLogsForTag("MediaQueue").get(1).msg);
        // The refetch is posted with a delay: at 499 ms nothing has run, and one more millisecond
        // runs it exactly once.
        ShadowLooper.idleMainLooper(499, MILLISECONDS);
        assertEquals(0, fetches[0]);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(1, fetches[0]);
        // With no ids pending, a status code of 0 schedules no fetch and logs nothing. After a
        // full second the count is still 1 and the log still holds only the two failure lines.
        tracker.pendingItemIds.clear();
        new QueueItemIdsCallback(tracker).onResult(() -> new Status(0, null));
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(1, fetches[0]);
        assertEquals(2, ShadowLog.getLogsForTag("MediaQueue").size());
    }

    @Test
    public void debouncedEnablerHandsTheBitmapToTheNotification() {
        MediaNotificationService service = new MediaNotificationService();
        MediaNotificationService.ImageFetchTask task = new MediaNotificationService.ImageFetchTask();
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new NotificationImageListener(service, task).onBitmapLoaded(bitmap);
        assertSame(task, service.imageFetchTask);
        assertSame(bitmap, service.notificationImage);
    }
}
