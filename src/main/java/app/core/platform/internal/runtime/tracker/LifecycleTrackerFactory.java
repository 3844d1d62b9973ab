/*
 * Builds a LifecycleTracker on demand from five injected providers: the constructor only stores
 * them, and each get() call asks every provider for one instance and passes them in a fixed order
 * to a new tracker.
 */
package app.core.platform.internal.runtime.tracker;

import di.provide.InstanceProvider;

import app.core.platform.internal.runtime.dispatch.Dispatcher;
import app.core.data.cache.module.storage.serial.Serializer;
import app.core.platform.internal.runtime.tracker.time.Clock;
import app.core.data.cache.module.ui.AnchorView;
import dependency.binding.InstanceFactory;

import java.util.concurrent.Executor;

public final class LifecycleTrackerFactory implements InstanceFactory {
  public final InstanceProvider<Executor> executorProvider;
  public final InstanceProvider<Serializer> serializerProvider;
  public final InstanceProvider<AnchorView> anchorViewProvider;
  public final InstanceProvider<Clock> clockProvider;
  public final InstanceProvider<Dispatcher> dispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public LifecycleTrackerFactory(
      InstanceProvider<Executor> executorProvider,
      InstanceProvider<Serializer> serializerProvider,
      InstanceProvider<AnchorView> anchorViewProvider,
      InstanceProvider<Clock> clockProvider,
      InstanceProvider<Dispatcher> dispatcherProvider) {
    this.executorProvider = executorProvider;
    this.serializerProvider = serializerProvider;
    this.anchorViewProvider = anchorViewProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns Object because the overridden InstanceFactory method does, so callers must cast the
   * result to LifecycleTracker.
   */
  @Override
  public Object get() {
    // Each call builds a new tracker; whether its dependencies are shared between trackers is up
    // to the providers.
    return new LifecycleTracker(
        executorProvider.get(),
        serializerProvider.get(),
        anchorViewProvider.get(),
        clockProvider.get(),
        dispatcherProvider.get());
  }
}
