/*
 * Delivers a successful task's result to the success listener, skipping delivery if the field was
 * cleared after the holder queued this runnable.
 */
package app.cast.image;

public final class SuccessDispatcher implements Runnable {

  public final SuccessListenerHolder holder;
  public final Task task;

  public SuccessDispatcher(SuccessListenerHolder holder, Task task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (holder.lock) {
      if (holder.listener != null) {
        holder.listener.onSuccess(this.task.getResult());
      }
    }
  }
}
