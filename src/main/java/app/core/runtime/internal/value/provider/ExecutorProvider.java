package app.core.runtime.internal.value.provider;

/** Gives the executor that values are computed on. */
public interface ExecutorProvider {
}
