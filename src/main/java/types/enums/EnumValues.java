package types.enums;

/** The values an enum field may hold: 0 to {@link #MAX}. */
public final class EnumValues {
    private static final int MAX = 2;

    private EnumValues() {
    }

    public static void validate(int value) {
        // Both bounds are inclusive: 0, 1 and 2 pass, while -1 and 3 throw.
        if (value < 0 || value > MAX) {
            throw new IllegalArgumentException(value + " is not a valid enum EnumValues");
        }
    }
}
