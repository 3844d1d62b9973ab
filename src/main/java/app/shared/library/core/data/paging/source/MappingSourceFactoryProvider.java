package app.shared.library.core.data.paging.source;

import app.shared.library.core.util.Sources;

import java.util.List;

/**
 * Wraps another SourceFactoryProvider so every factory it creates, with or without params, goes
 * through a MappingFactory using the same transformer list.
 */
public final class MappingSourceFactoryProvider implements SourceFactoryProvider {
    public final SourceFactoryProvider delegate;
    public final List<app.shared.library.core.mapping.Transformer> transformers;

    public MappingSourceFactoryProvider(SourceFactoryProvider delegate,
        List<app.shared.library.core.mapping.Transformer> list) {
        this.delegate = delegate;
        // The list is kept as passed, not copied.
        this.transformers = list;
    }

    @Override
    public Sources.Factory<PageEntry> createFactory() {
        // A new MappingFactory is made on each call. All of them share the one transformer list,
        // so changing it affects factories already made.
        return new app.shared.library.core.mapping.MappingFactory<>(delegate.createFactory(), transformers);
    }

    @Override
    public Sources.Factory<PageEntry> createFactory(SourceParams param) {
        // Params go only to the delegate; the transformers never see them.
        return new app.shared.library.core.mapping.MappingFactory<>(delegate.createFactory(param), transformers);
    }
}
