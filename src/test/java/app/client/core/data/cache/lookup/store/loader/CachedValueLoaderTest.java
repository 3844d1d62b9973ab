/*
 * Checks that the loader returns an entry already stored in the cache for its key. For a missing
 * key it returns the fallback function's result and does not put that result into the cache.
 */
package app.client.core.data.cache.lookup.store.loader;

import static org.junit.Assert.*;

import org.junit.Test;

public class CachedValueLoaderTest {
    @Test
    public void storedEntryWinsElseFallbackIsNotStored() {
        EntryCache cache = new EntryCache();
        CacheEntry stored = new CacheEntry() {}, computed = new CacheEntry() {};
        cache.getEntries().put(1, stored);
        CachedValueLoader loader = new CachedValueLoader(cache, key -> computed);
        assertSame(stored, loader.invoke(1));
        assertSame(computed, loader.invoke(2));
        assertFalse(cache.getEntries().containsKey(2));
    }
}
