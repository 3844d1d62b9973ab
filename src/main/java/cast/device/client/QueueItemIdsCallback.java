/*
 * Handles the finished queue item id request on the shared fetch tracker. It logs a non-zero
 * status, clears the tracker's in-flight id request, and, while ids remain pending, reschedules
 * the tracker's fetch runnable for 500 ms later.
 */
package cast.device.client;

import cast.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class QueueItemIdsCallback implements ResultCallback<QueueRequest.QueueResult> {

    public final QueueFetchState tracker;

    public QueueItemIdsCallback(QueueFetchState tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onResult(QueueRequest.QueueResult result) {
        Status status = result.getStatus();
        int statusCode = status.statusCode;
        // A failed status is only logged; the cleanup and retry below still run.
        if (statusCode != 0) {
            tracker.logger.error(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s",
                    statusCode, status.statusMessage));
        }
        tracker.itemIdsRequest = null;
        // Schedule another fetch while ids are still pending
        if (!tracker.pendingItemIds.isEmpty()) {
            // Removing the runnable first leaves at most one copy of it queued on the handler, so
            // repeated results do not stack up retries.
            tracker.handler.removeCallbacks(tracker.fetchRunnable);
            tracker.handler.postDelayed(tracker.fetchRunnable, 500L);
        }
    }
}
