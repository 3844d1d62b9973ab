/*
 * A type model whose annotations are fixed at construction and returned as given.
 */
package app.runtime.reflection.model.impl.types;

import app.runtime.reflection.model.impl.declarations.annotations.Annotations;

/** A type that carries its own annotations. */
public class SimpleTypeModel implements TypeModel {
    public final Annotations annotations;

    public SimpleTypeModel(Annotations annotations) {
        this.annotations = annotations;
    }

    @Override
    public Annotations getAnnotations() {
        // This is what DelegatingTypeModel forwards to unless a subclass overrides it.
        return annotations;
    }
}
