/*
 * Runs on the completion holder's executor and, while a listener is still set, removes that
 * listener's key from its owner's pending collection.
 */
package app.cast.image;

import app.cast.common.api.image.OnCompleteListener;

public final class ListenerRemover implements Runnable {

  public final CompleteListenerHolder holder;
  public final Task task;

  public ListenerRemover(CompleteListenerHolder holder, Task task) {
    this.holder = holder;
    this.task = task;
  }

  @Override
  public final void run() {
    // Holding the holder's lock keeps the listener field from changing between the null check and
    // its use.
    synchronized (holder.lock) {
      if (holder.listener != null) {
        OnCompleteListener listener = holder.listener;
        // Drops the listener's entry from its owner's pending set
        listener.owner.pending.remove(listener.key);
      }
    }
  }
}
