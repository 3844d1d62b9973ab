package app.common.base.text;

/** Presized string building. */
public final class Strings {
    private Strings() {
    }

    /** Returns the length of {@code s} as text ("null" for null) plus {@code length}. */
    public static int addLength(String s, int length) {
        // For example, addLength(null, 3) is 7, because "null" has 4 characters.
        return String.valueOf(s).length() + length;
    }

    public static String concat(int capacity, String... parts) {
        // capacity only presizes the builder: longer output still fits, and a null part appends
        // "null".
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
