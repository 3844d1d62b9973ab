/*
 * Mirrors the failure holder for successful tasks: a successful task causes a SuccessDispatcher to
 * be queued on the executor, while failed tasks are dropped.
 */
package app.cast.image;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class SuccessListenerHolder<TResult> implements TaskListener<TResult> {

  public final Object lock;

  public final Executor executor;

  @GuardedBy("lock")
  public OnSuccessListener<? super TResult> listener;

  public SuccessListenerHolder(Executor executor, OnSuccessListener<? super TResult> listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (task.isSuccessful()) {
      synchronized (this.lock) {
        if (this.listener == null) {
          return;
        }
      }

      this.executor.execute(new SuccessDispatcher(this, task));
    }

  }
}
