package app.cast.common.api.image;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Takes a task's key out of its owner's pending set once the task completes. */
public final class OnCompleteListener<TResult> {
    public final Owner owner;
    public final Object key;

    /** Keeps the keys of the tasks still running. */
    public static final class Owner {
        /**
         * Concurrent set, so keys can be added and removed from several threads without locking.
         */
        public final Set<Object> pending = ConcurrentHashMap.newKeySet();
    }

    public OnCompleteListener(Owner owner, Object key) {
        this.owner = owner;
        this.key = key;
    }
}
