package app.shared.library.core.util;

/**
 * Holds only the Factory interface.
 */
public final class Sources {
    /** Makes a new source on each call. */
    public interface Factory<T> {
        T create();
    }
}
