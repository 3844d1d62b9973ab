package cast.device.client;

import com.google.android.gms.common.api.Result;

/** A fetch of queue item ids or items sent to the receiver. */
public class QueueRequest {
    /** The receiver's answer to a queue fetch. */
    public interface QueueResult extends Result {
    }
}
