/*
 * Helpers for a map of sorted int keys to values, where removal only marks a slot and compaction
 * happens later. remove and get use the index returned by BlurType.all, treating a negative index
 * as not found.
 */
package unnamed;

public final class SparseArrayKt {
    // marks a removed slot until the next gc
    public static final Object DELETED = new Object();

    public static final <E> void remove(SortedIntMap<E> map, int key) {
        int index = BlurType.all(map.keys, map.size, key);
        if (index >= 0) {
            Object[] values = map.values;
            Object current = values[index];
            Object deleted = DELETED;
            if (current != deleted) {
                values[index] = deleted;
                // The flag records that marked slots exist and compaction is pending.
                map.garbageCollected = true;
            }

        }

    }

    /**
     * Shifts every live entry down over the marked ones, keeping order. For keys [1,3,5] with
     * values [a, marked, c], key 5 and c move to index 1, index 2's value becomes null, and size
     * becomes 2.
     */
    public static final <E> void gc(SortedIntMap<E> map) {
        int n = map.size;
        int[] keys = map.keys;
        Object[] values = map.values;
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object current = values[i];
            if (current != DELETED) {

                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = current;
                    // Clearing the old value slot drops its reference; the stale key beyond size
                    // is left in place.
                    values[i] = null;

                }

                o = o + 1;

            }

        }

        map.garbageCollected = false;
        map.size = o;
    }

    public static final void compact(SortedIntMap map) {
        gc(map);
    }

    public static final Object getDeleted() {
        return DELETED;
    }

    public static final <E> E get(SortedIntMap<E> map, int key) {
        int index = BlurType.all(map.keys, map.size, key);
        if (index >= 0) {
            Object problem = map.values[index];
            if (problem != DELETED) {
                return (E) problem;
            }

        }

        // Returns null both for an absent key and for a removed one.
        return null;
    }
}
