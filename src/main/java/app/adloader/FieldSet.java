package app.adloader;

/** Slots of unknown fields in arrays sorted by field number. */
public final class FieldSet {
    /** Marks a slot whose fields were removed. */
    public static final FieldSlot EMPTY_SLOT = new FieldSlot();

    /**
     * Starts at four slots and doubles from there. For example, arraySize(5) gives 8.
     */
    public int[] tags = new int[arraySize(0)];
    public FieldSlot[] values = new FieldSlot[tags.length];
    /**
     * Only the first size entries of tags and values are in use. They stay sorted for findIndex.
     */
    public int size;

    /** The array length to allocate for at least {@code need} entries. */
    public static int arraySize(int need) {
        int length = 4;
        while (length < need) {
            length <<= 1;
        }
        return length;
    }

    /** Index of {@code fieldNumber}, or the complement of where it would be inserted. */
    public int findIndex(int fieldNumber) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            if (tags[mid] < fieldNumber) {
                low = mid + 1;
            } else if (tags[mid] > fieldNumber) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A negative result always means absent. For example, a number between the entries at 1
        // and 2 returns ~2 = -3.
        return ~low;
    }
}
