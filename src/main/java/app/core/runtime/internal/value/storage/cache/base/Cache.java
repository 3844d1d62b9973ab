package app.core.runtime.internal.value.storage.cache.base;

/** Where computed values are kept. */
public interface Cache {
}
