/*
 * Turns a failed task into a Status and sets it as the result of the failure listener's pending
 * result. It runs on the holder's executor and holds the holder's lock for the whole delivery.
 */
package app.cast.image;

import app.cast.api.internal.OnFailureListener;
import app.cast.api.internal.ResultConverter;
import app.cast.common.api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FailureDispatcher implements Runnable {

  public final FailureListenerHolder holder;
  public final Task task;

  public FailureDispatcher(FailureListenerHolder holder, Task task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (holder.lock) {
      if (holder.listener != null) {
        OnFailureListener listener = holder.listener;
        Exception e = task.getException();
        BasePendingResult pendingResult = listener.pendingResult;
        ResultConverter converter = listener.converter;
        // Falls back to a generic status unless the failure carries its own
        Status status = new Status(8, "unknown error");
        if (e instanceof ApiException) {
          ApiException ex = (ApiException) e;
          // An ApiException keeps its own code and message, so one with status code 15 and message
          // "timeout" yields Status(15, "timeout"). Any other exception, or a null one, fails the
          // instanceof test and gets the fallback.
          status = new Status(ex.status.statusCode, ex.getMessage());
        }

        pendingResult.setResult(converter.createResult(status));
      }
    }
  }
}
