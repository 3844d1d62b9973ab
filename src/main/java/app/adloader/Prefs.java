package app.adloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Process-wide settings, by key. */
public final class Prefs {
    private static final Prefs INSTANCE = new Prefs();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static Prefs getInstance() {
        return INSTANCE;
    }

    /** The value kept under {@code key}, or null. */
    public Object get(String key) {
        // A null key throws NullPointerException, since ConcurrentHashMap allows no null keys.
        return values.get(key);
    }
}
