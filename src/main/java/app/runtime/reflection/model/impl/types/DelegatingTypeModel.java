package app.runtime.reflection.model.impl.types;

import app.runtime.reflection.model.impl.declarations.annotations.Annotations;

/** Forwards to the delegate whatever a subclass does not override. */
public abstract class DelegatingTypeModel implements TypeModel {
    public final SimpleTypeModel delegate;

    public DelegatingTypeModel(SimpleTypeModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Annotations getAnnotations() {
        // Annotations come only from the delegate. A subclass overrides this to change them.
        return delegate.getAnnotations();
    }
}
