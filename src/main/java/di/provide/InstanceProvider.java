package di.provide;

/** Gives an instance of T each time it is asked. */
public interface InstanceProvider<T> {
    /**
     * Whether each call returns a new or the same instance is left to the implementation.
     */
    T get();
}
