/*
 * Bundles the five collaborators of a lifecycle tracker into final fields set once by the
 * constructor; it has no logic and checks none of them for null.
 */
package app.core.platform.internal.runtime.tracker;

import java.util.concurrent.Executor;

import app.core.data.cache.module.storage.serial.Serializer;
import app.core.data.cache.module.ui.AnchorView;
import app.core.platform.internal.runtime.dispatch.Dispatcher;
import app.core.platform.internal.runtime.tracker.time.Clock;

/** Tracks an activity's lifecycle with the parts it works with. */
public final class LifecycleTracker {
  public final Executor executor;
  public final Serializer serializer;
  public final AnchorView anchorView;
  public final Clock clock;
  public final Dispatcher dispatcher;

  /**
   * Every parameter type differs, so a misordered call fails to compile instead of storing a part
   * in the wrong field.
   */
  public LifecycleTracker(Executor executor, Serializer serializer, AnchorView anchorView,
      Clock clock, Dispatcher dispatcher) {
    this.executor = executor;
    this.serializer = serializer;
    this.anchorView = anchorView;
    this.clock = clock;
    this.dispatcher = dispatcher;
  }
}
