package cast.device.client;

import cast.sdk.framework.common.device.internal.Logger;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The fetch state of a media queue: ids still to fetch, requests in flight, ids evicted from the item cache; the fetch is the owner's runnable. */
public class QueueFetchState {
    public final Logger logger = new Logger("MediaQueue");
    public final List<Integer> evictedItemIds = new ArrayList<>();
    /**
     * LinkedHashSet drops duplicate ids and keeps insertion order.
     */
    public final Set<Integer> pendingItemIds = new LinkedHashSet<>();
    /**
     * Main-looper handler, so anything posted to it runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable fetchRunnable;
    public QueueRequest itemIdsRequest;
    public QueueRequest itemsRequest;

    public QueueFetchState(Runnable fetchRunnable) {
        this.fetchRunnable = fetchRunnable;
    }
}
