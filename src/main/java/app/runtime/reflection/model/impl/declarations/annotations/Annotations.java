package app.runtime.reflection.model.impl.declarations.annotations;

/** The annotations carried by a declaration or a type. */
public final class Annotations {
}
