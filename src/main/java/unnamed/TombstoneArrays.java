/*
 * Lazy deletion for a SortedIntArrayMap. Removal overwrites a value with the shared TOMBSTONE
 * sentinel and sets mGarbage, lookups treat the sentinel as absent, and compaction later slides
 * the live entries down over the holes while keeping keys in sorted order.
 */
package unnamed;

/**
 * Arrays with "tombstone" (deleted value) support
 */
public final class TombstoneArrays {
    public TombstoneArrays() {

    }

    public static final Object TOMBSTONE = new Object();

    public static final <E> void removeAt(SortedIntArrayMap<E> sortedIntArrayMap, int key) {
        // The search covers only the first mSize keys. A negative index means the key is absent,
        // and nothing changes.
        int index = ArrayUtils6.binarySearch(sortedIntArrayMap.keys, sortedIntArrayMap.mSize, key);
        if (index >= 0) {
            Object value = sortedIntArrayMap.values[index];
            Object tombstone = TombstoneArrays.TOMBSTONE;
            // Removing a key that is already removed leaves mGarbage as it was.
            if (value != tombstone) {
                sortedIntArrayMap.values[index] = tombstone;
                sortedIntArrayMap.mGarbage = true;
            }
        }
    }

    public static final <E> void compactInternal(SortedIntArrayMap<E> sortedIntArrayMap) {
        int size = sortedIntArrayMap.mSize;
        int[] keys = sortedIntArrayMap.keys;
        Object[] values = sortedIntArrayMap.values;
        int kept = 0;
        // Example: with keys [1,2,3], values [a,TOMBSTONE,b] and size 3, the result is keys
        // [1,3,…], values [a,b,null] and mSize 2.
        for (int i = 0; i < size; i++) {
            Object value = values[i];
            if (value != TombstoneArrays.TOMBSTONE) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    // Clears the vacated slot so the moved reference is not held twice.
                    values[i] = null;
                }
                kept++;
            }
        }
        sortedIntArrayMap.mGarbage = false;
        sortedIntArrayMap.mSize = kept;
    }

    public static final void compact(SortedIntArrayMap sortedIntArrayMap) {
        compactInternal(sortedIntArrayMap);
    }

    public static final Object getTombstone() {
        return TOMBSTONE;
    }

    public static final <E> E valueAt(SortedIntArrayMap<E> sortedIntArrayMap, int key) {
        int index = ArrayUtils6.binarySearch(sortedIntArrayMap.keys, sortedIntArrayMap.mSize, key);
        return (index < 0 || sortedIntArrayMap.values[index] == TombstoneArrays.TOMBSTONE) ? null : (E) sortedIntArrayMap.values[index];
    }
}
