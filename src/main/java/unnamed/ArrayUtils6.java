/*
 * Small array helpers: empty shared arrays, growth of int and long array lengths to byte sizes of
 * the form 2^i − 12, and binary search over a sorted prefix of an array.
 */
package unnamed;

public final class ArrayUtils6 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Returns the smallest 2^i − 12 (i from 4 to 31) that is at least sz, or sz itself if none
     * fits; e.g. 20 gives 20 and 21 gives 52.
     */
    public static final int roundUpAllocSize(int sz) {
        for (int i = 4; i < 32; i++) {
            if (sz <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return sz;
    }

    /**
     * Sizes in bytes at 4 per int, then converts back; e.g. need 3 → 12 bytes → 20 → 5 ints.
     */
    public static final int roundUpIntArrayLength(int need) {
        return roundUpAllocSize(need * 4) / 4;
    }

    /**
     * Searches only the first size elements, which must be sorted ascending; returns the index of
     * a match, or ~insertionPoint (always negative) when absent, e.g. ~1 = -2 for value 5 in {3,
     * 7}.
     */
    public static final int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static final int roundUpLongArrayLength(int sz) {
        return roundUpAllocSize(sz * 8) / 8;
    }

    public static final int binarySearch(long[] longArray, int hi, long v) {
        int lo = 0;
        // The second argument is a count, so it becomes the last searched index here.
        hi--;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = longArray[mid];
            if (midVal < v) {
                lo = mid + 1;
            } else if (midVal <= v) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static final boolean contentEquals(Object first, Object second) {
        return Objects2.equal(first, second);
    }
}
