package app.shared.library.core.mapping;

/** Turns one value into another. */
public interface Transformer {
    /**
     * Takes and returns Object; MappingFactory casts the final result back to T.
     */
    Object transform(Object value);
}
