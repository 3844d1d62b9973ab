package app.value;

import app.core.runtime.internal.value.provider.ExecutorProvider;
import app.core.runtime.internal.value.storage.cache.base.Cache;

public class ValueHolder extends BaseValueHolder {
  public final ExecutorProvider executorProvider;
  /**
   * Despite its name, this field is the Cache that getValue returns; no clock is involved in the
   * shown code.
   */
  public final Cache            clockProvider;

  public ValueHolder(ExecutorProvider executorProvider, Cache clockProvider) {
    this.executorProvider = executorProvider;
    this.clockProvider    = clockProvider;
  }

  @Override
  public ExecutorProvider getExecutorProvider() {
    return executorProvider;
  }

  @Override
  public Cache getValue() {
    return clockProvider;
  }
}
