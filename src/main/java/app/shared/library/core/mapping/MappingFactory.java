/*
 * Wraps another factory so that each value it creates passes through a list of transformers before
 * it is returned.
 */
package app.shared.library.core.mapping;

import app.shared.library.core.util.Sources;

import java.util.List;

/**
 * Makes what the inner factory makes, passed through each transformer in turn.
 */
public final class MappingFactory<T> implements Sources.Factory<T> {
    public final Sources.Factory<T> inner;
    public final List<Transformer> transformers;

    public MappingFactory(Sources.Factory<T> inner, List<Transformer> transformers) {
        this.inner = inner;
        this.transformers = transformers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create() {
        Object value = inner.create();
        // Transformers run in list order, each one taking the previous result; with an empty list
        // the inner factory's value comes back unchanged.
        for (Transformer transformer : transformers) {
            value = transformer.transform(value);
        }
        // The cast is unchecked, so a transformer that returns something other than a T fails only
        // where the caller uses the value.
        return (T) value;
    }
}
