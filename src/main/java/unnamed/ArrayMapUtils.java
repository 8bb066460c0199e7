/*
 * Static helpers that size and mask capacities, plus a shared empty map and a factory for new
 * maps.
 */
package unnamed;

public final class ArrayMapUtils {
    public static final ArrayMapBase EMPTY_MAP = new ArrayMapBase<>(0);
    public static final long[] BIT_MASKS = {-9187201950435737345L, -1};

    public static final int bitMask(int n) {
        if (n > 0) {
            // Gives an all-ones mask up to n's highest set bit: 5 has 29 leading zeros, so -1 >>>
            // 29 is 7.
            return -1 >>> Integer.numberOfLeadingZeros(n);
        }
        return 0;
    }

    public static final int nextCapacity(int n) {
        return n == 0 ? 6 : 1 + (n << 1);
    }

    public static final int growCapacity(int n) {
        return n == 7 ? 8 : n + (n - 1) / 7;
    }

    public static final int shrinkCapacity(int n) {
        return n == 7 ? 6 : n - n / 8;
    }

    public static final <K, V> ArrayMapBase<K, V> createMap() {
        return new ArrayMapBase<>(0, 1, null);
    }
}
