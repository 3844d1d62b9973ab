package app.shared.library.core.data.paging.source;

import app.shared.library.core.util.Sources;

import java.util.List;

/**
 * Wraps another CastResourceIds so every factory it creates, with or without params, goes through
 * a MappingFactory using the same transformer list.
 */
public final class ItemMapper implements CastResourceIds {
    public final CastResourceIds executorProvider;
    public final List<app.shared.library.core.mapping.Transformer> items;

    public ItemMapper(CastResourceIds executorProvider,
        List<app.shared.library.core.mapping.Transformer> list) {
        this.executorProvider = executorProvider;
        // The list is kept as passed, not copied.
        this.items = list;
    }

    @Override
    public Sources.Factory<PageEntry> createFactory() {
        return new app.shared.library.core.mapping.MappingFactory<>(executorProvider.createFactory(), items);
    }

    @Override
    public Sources.Factory<PageEntry> createFactory(SourceParams param) {
        return new app.shared.library.core.mapping.MappingFactory<>(executorProvider.createFactory(param), items);
    }
}
