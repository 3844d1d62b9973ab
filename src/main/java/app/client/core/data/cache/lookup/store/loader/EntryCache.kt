package app.client.core.data.cache.lookup.store.loader

/** Entries stored by integer key. */
class EntryCache {
    /**
     * A plain HashMap: not synchronized, and a later put replaces the entry already stored under
     * that key.
     */
    val entries: MutableMap<Int, CacheEntry> = HashMap()
}

interface CacheEntry
