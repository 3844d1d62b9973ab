/*
 * Wraps a listener in a key so that a registration can be found again by listener identity and
 * type.
 */
package cast.sdk.framework.common.api.base.support;

import android.os.Looper;

import java.util.Objects;

/** A listener and the key it is registered under. */
public final class ListenerWrapper<L> {
    public final Key key;

    public ListenerWrapper(Looper looper, L listener, String type) {
        this.key = new Key(listener, type);
    }

    /** Equal for the same listener instance and type. */
    public static final class Key {
        public final Object listener;
        public final String type;

        public Key(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            // Listeners are compared by reference rather than by equals, so two distinct but equal
            // listeners get separate keys; the other key's type must not be null.
            return other instanceof Key && ((Key) other).listener == listener && ((Key) other).type.equals(type);
        }

        @Override
        public int hashCode() {
            // The identity hash matches the reference comparison in equals, which keeps HashMap
            // lookups consistent.
            return Objects.hash(System.identityHashCode(listener), type);
        }
    }
}
