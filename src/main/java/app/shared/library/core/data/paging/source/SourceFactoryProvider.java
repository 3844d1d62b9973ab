package app.shared.library.core.data.paging.source;

import app.shared.library.core.util.Sources;

/** Gives factories of paging sources, with or without parameters. */
public interface SourceFactoryProvider {
    /**
     * Without params; PagingSourceFactory's matching constructor stores null.
     */
    Sources.Factory<PageEntry> createFactory();

    Sources.Factory<PageEntry> createFactory(SourceParams params);
}
