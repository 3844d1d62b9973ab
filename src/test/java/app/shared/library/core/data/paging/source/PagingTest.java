/*
 * Checks that PagingSourceProvider gives each source it creates the params it was passed, or null
 * params when it was passed none. It also checks that MappingSourceFactoryProvider wraps the same
 * provider, so each source its factories create goes through its transformers before the caller
 * gets it.
 */
package app.shared.library.core.data.paging.source;

import static org.junit.Assert.*;

import app.shared.library.core.mapping.Transformer;

import java.util.List;

import org.junit.Test;

public class PagingTest {
    @Test
    public void providerMakesFactoriesAndMapperWrapsThemWithItsTransformers() {
        SourceParams params = new SourceParams();
        PagingSourceProvider provider = new PagingSourceProvider();
        assertNull(provider.createFactory().create().params);
        assertSame(params, provider.createFactory(params).create().params);
        PageEntry replacement = new PageEntry(null);
        // The transformer swaps in the replacement only for an entry whose params are this exact
        // instance and returns any other entry unchanged, so the no-params factory on the last
        // line still yields a plain entry with null params.
        Transformer replace = entry -> ((PageEntry) entry).params == params ? replacement : entry;
        MappingSourceFactoryProvider mapper = new MappingSourceFactoryProvider(provider, List.of(replace));
        assertSame(replacement, mapper.createFactory(params).create());
        assertNull(mapper.createFactory().create().params);
    }
}
