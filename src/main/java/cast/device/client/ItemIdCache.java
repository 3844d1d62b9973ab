/*
 * Caches queue items by integer item id in a least-recently-used cache, and adds the id of each
 * entry dropped by the size limit to the shared fetch tracker's evicted-id collection.
 */
package cast.device.client;

import android.util.LruCache;

import app.cast.device.remote.media.QueueItem;

public final class ItemIdCache extends LruCache<Integer, QueueItem> {

    public final QueueFetchState tracker;

    public ItemIdCache(QueueFetchState tracker, int capacity) {
        // Capacity counts entries, since sizeOf is not overridden.
        super(capacity);
        this.tracker = tracker;
    }

    @Override
    public final void entryRemoved(boolean evicted, Integer key, QueueItem oldValue, QueueItem newValue) {
        // Only entries pushed out by the size limit are recorded
        if (evicted) {
            tracker.evictedItemIds.add(key);
        }
    }
}
