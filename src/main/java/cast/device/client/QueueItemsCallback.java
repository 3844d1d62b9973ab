/*
 * Handles the finished queue item request on the shared fetch tracker. It logs a non-zero status,
 * clears the tracker's in-flight item request, and, while ids remain pending, reschedules the
 * tracker's fetch runnable for 500 ms later.
 */
package cast.device.client;

import cast.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class QueueItemsCallback implements ResultCallback<QueueRequest.QueueResult> {

    public final QueueFetchState tracker;

    public QueueItemsCallback(QueueFetchState tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onResult(QueueRequest.QueueResult result) {
        Status status = result.getStatus();
        int statusCode = status.statusCode;
        if (statusCode != 0) {
            tracker.logger.error(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s",
                    statusCode, status.statusMessage));
        }
        // Clearing the request marks that no item fetch is in flight.
        tracker.itemsRequest = null;
        // Schedule another fetch while ids are still pending
        if (!tracker.pendingItemIds.isEmpty()) {
            // Cancelling any queued run before posting keeps only one delayed fetch waiting.
            tracker.handler.removeCallbacks(tracker.fetchRunnable);
            tracker.handler.postDelayed(tracker.fetchRunnable, 500L);
        }
    }
}
