package app.adloader;

/** Registers things with a target. */
public interface Registrar {
    /**
     * What is registered, and how, is left to the implementation.
     */
    void register(Object target);
}
