package app.client.core.data.cache.lookup.store.loader

import kotlin.jvm.internal.Lambda

/**
 * Returns the entry stored in [owner] for a key, or asks [fallback] for it when none is stored.
 */
class CachedValueLoader(
    val owner: EntryCache,
    val fallback: (Int) -> CacheEntry
) : Lambda<CacheEntry>(1), (Int) -> CacheEntry {

    /**
     * A stored entry wins; fallback runs only when the lookup yields null, and its result is not
     * stored.
     */
    override fun invoke(key: Int): CacheEntry = owner.entries[key] ?: fallback(key)
}
