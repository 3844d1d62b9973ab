/*
 * Abstract holder whose subclasses supply both an executor provider and a cached value.
 */
package app.value;

import app.core.runtime.internal.value.provider.ExecutorProvider;
import app.core.runtime.internal.value.storage.cache.base.Cache;

public abstract class BaseValueHolder {
  public abstract ExecutorProvider getExecutorProvider();

  public abstract Cache getValue();
}
