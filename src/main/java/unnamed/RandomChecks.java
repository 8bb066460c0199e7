/*
 * Provides bit helpers and range checks for random generation. Both checks throw
 * IllegalArgumentException with a shared message when the half-open range [from, until) is empty.
 */
package unnamed;

public final class RandomChecks {

    public static final int floorLog2(int value) {
        // For a positive value, gives the index of the highest set bit: 8 has 28 leading zeros, so
        // the result is 3.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    public static final int takeUpperBits(int a, int bitCount) {
        // Returns the top bitCount bits of a, e.g. 0xF0000000 with 4 gives 0xF. The mask is all
        // ones for a positive bitCount and zero for 0, so 0 bits yields 0 even though a shift by
        // 32 leaves a unchanged.
        return (a >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    public static final String boundsErrorMessage(Object from, Object until) {
        from.getClass();
        until.getClass();
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static final void checkRangeInt(int from, int until) {
        if (until <= from) {
            String message = boundsErrorMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void checkRangeLong(long from, long until) {
        if (until <= from) {
            String message = boundsErrorMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }
    }
}
