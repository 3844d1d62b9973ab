/*
 * Reacts only to unsuccessful tasks, queuing a FailureDispatcher on its executor while a failure
 * listener is set. Successful tasks pass through with no effect.
 */
package app.cast.image;

import app.cast.api.internal.OnFailureListener;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class FailureListenerHolder<TResult> implements TaskListener<TResult> {

  public final Object lock;

  public final Executor executor;

  @GuardedBy("lock")
  public OnFailureListener listener;

  public FailureListenerHolder(Executor executor, OnFailureListener listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (!task.isSuccessful()) {
      // Only the null check is locked here. The dispatcher locks again and rechecks, since the
      // field may change before it runs.
      synchronized (this.lock) {
        if (this.listener == null) {
          return;
        }
      }

      this.executor.execute(new FailureDispatcher(this, task));
    }

  }
}
