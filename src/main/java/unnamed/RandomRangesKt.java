package unnamed;

/**
 * Bit helpers and range checks for random number generation: a floor base-2 logarithm, extraction
 * of the top bits of an int, and checks that throw IllegalArgumentException when a half-open range
 * [from, until) is empty.
 */
public final class RandomRangesKt {
    /**
     * Examples: 8 and 9 both give 3, 1 gives 0, and 0 gives -1, because it has 32 leading zeros.
     */
    public static final int floorLog2(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    // Keeps the top bitCount bits of value; yields 0 when bitCount is 0.
    public static final int takeHighBits(int value, int bitCount) {
        // Shifting right by 32 minus bitCount moves the top bits down, and the mask is all ones
        // for a positive bitCount and zero for 0. Example: value -1 with bitCount 4 gives 15.
        return value >>> 32 - bitCount & -bitCount >> 31;
    }

    public static final void checkIntRangeNotEmpty(int from, int until) {
        // Equal bounds count as empty; from 5 and until 5 throw with the message "Random range is
        // empty: [5, 5)."
        if (until <= from) {
            String message = emptyRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void checkLongRangeNotEmpty(long from, long until) {
        if (until <= from) {
            String message = emptyRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final String emptyRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }
}
