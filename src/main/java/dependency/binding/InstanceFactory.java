package dependency.binding;

/** Builds an object of a dependency graph from its providers. */
public interface InstanceFactory {
    /**
     * The result is untyped, so callers cast it to what they expect.
     */
    Object get();
}
