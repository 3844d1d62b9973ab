/*
 * Holds an executor provider and a cache, both fixed at construction, and hands them out through
 * the getters it overrides from the base class.
 */
package app.value;

import app.core.runtime.internal.value.provider.ExecutorProvider;
import app.core.runtime.internal.value.storage.cache.base.Cache;

public class ValueHolder extends BaseValueHolder {
  public final ExecutorProvider executorProvider;
  public final Cache            cache;

  public ValueHolder(ExecutorProvider executorProvider, Cache cache) {
    this.executorProvider = executorProvider;
    this.cache            = cache;
  }

  @Override
  public ExecutorProvider getExecutorProvider() {
    return executorProvider;
  }

  /**
   * The value given to callers is the cache object itself.
   */
  @Override
  public Cache getValue() {
    return cache;
  }
}
