/*
 * Capacity and mask arithmetic for SwissTableMap2, plus shared empty map instances and a seed
 * table.
 */
package unnamed;

public final class MapCapacityKt {
    public static final int doubleCapacity(int capacity) {
        return capacity == 0 ? 6 : (capacity << 1) + 1;
    }

    public static final int growCapacity(int capacity) {
        // Grows by about one seventh, with 7 special-cased to 8: 15 gives 15 + 14/7 = 17.
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }

    public static final int shrinkCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }

    public static final int bitMask(int value) {
        // Yields the all-ones mask that covers the highest set bit, so 5 gives 7 and 8 gives 15;
        // zero or a negative value gives 0.
        return value > 0 ? -1 >>> Integer.numberOfLeadingZeros(value) : 0;
    }

    public static final <K, V> SwissTableMap2<K, V> newEmptyMap() {
        return new SwissTableMap2<>(0, 1, null);
    }

    public static final SwissTableMap2 EMPTY_MAP = new SwissTableMap2<>(0);
    public static final long[] SEEDS = new long[]{-9187201950435737345L, -1L};
}
