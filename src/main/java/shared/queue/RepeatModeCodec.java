package shared.queue;

/** Writes a queue repeat mode (0 off, 1 all, 2 single, 3 all and shuffle) as its message value. */
public final class RepeatModeCodec {
    private static final String[] VALUES = {"REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE"};

    private RepeatModeCodec() {
    }

    /** Null for no mode or an unknown one. */
    public static String encode(Integer repeatMode) {
        // Null, negative values and values of 4 or more, such as 5, return null instead of
        // throwing.
        if (repeatMode == null || repeatMode < 0 || repeatMode >= VALUES.length) {
            return null;
        }
        // The mode is the index, so 2 gives REPEAT_SINGLE.
        return VALUES[repeatMode];
    }
}
