/*
 * Makes paging-source entries with fixed parameters: each create call returns a new PageEntry with
 * the same params, which are null when the no-argument constructor was used.
 */
package app.shared.library.core.data.paging.source;

import app.shared.library.core.util.Sources;

public final class PagingSourceFactory implements Sources.Factory<PageEntry> {
    public final SourceParams params;

    public PagingSourceFactory() {
        this(null);
    }

    public PagingSourceFactory(SourceParams params) {
        this.params = params;
    }

    @Override
    public PageEntry create() {
        return new PageEntry(params);
    }
}
