/*
 * Forwards a finished task to a completion listener on a chosen executor. The listener is checked
 * under the lock here, and the queued ListenerRemover then acts on that listener's owner.
 */
package app.cast.image;

import app.cast.common.api.image.OnCompleteListener;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompleteListenerHolder<TResult> implements TaskListener<TResult> {

  public final Object lock;

  public final Executor executor;

  @GuardedBy("lock")
  public OnCompleteListener<TResult> listener;

  public CompleteListenerHolder(Executor executor, OnCompleteListener<TResult> listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    synchronized (this.lock) {
      if (this.listener == null) {
        return;
      }
    }

    // Submitted after the lock is released. ListenerRemover reads the field again under the lock,
    // since the public field can change between this check and the run.
    this.executor.execute(new ListenerRemover(this, task));
  }
}
