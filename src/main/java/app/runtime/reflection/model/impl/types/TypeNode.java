package app.runtime.reflection.model.impl.types;

/** A node of the supertype graph: a class whose supertypes are computed. */
public interface TypeNode {
}
