package app.adloader;

/** Keys of {@link Prefs}. */
public final class Keys {
    /**
     * Prefs lookups use this exact string. Prefs gives null when nothing is stored under it.
     */
    public static final String trackerKey = "tracker";

    private Keys() {
    }
}
