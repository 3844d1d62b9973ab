/*
 * Hands out paging source factories, building a new PagingSourceFactory on each call, with or
 * without caller-supplied parameters.
 */
package app.shared.library.core.data.paging.source;

import app.shared.library.core.util.Sources;

public final class PagingSourceProvider implements SourceFactoryProvider {
    @Override
    public Sources.Factory<PageEntry> createFactory() {
        return new PagingSourceFactory();
    }

    @Override
    public Sources.Factory<PageEntry> createFactory(SourceParams param) {
        // The parameters pass unchanged to the factory constructor, with no checks here.
        return new PagingSourceFactory(param);
    }
}
