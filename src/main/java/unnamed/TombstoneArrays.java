package unnamed;

/**
 * Arrays with "tombstone" (deleted value) support
 */
public final class TombstoneArrays {
    public TombstoneArrays() {

    }

    public static final Object TOMBSTONE = new Object();

    public static final <E> void removeAt(SortedIntArrayMap<E> sortedIntArrayMap, int i) {
        int valueOf = ArrayUtils6.binarySearch(sortedIntArrayMap.keys, sortedIntArrayMap.mSize, i);
        if (valueOf >= 0) {
            Object obj = sortedIntArrayMap.values[valueOf];
            Object obj2 = TombstoneArrays.TOMBSTONE;
            if (obj != obj2) {
                sortedIntArrayMap.values[valueOf] = obj2;
                sortedIntArrayMap.mGarbage = true;
            }
        }
    }

    public static final <E> void compactInternal(SortedIntArrayMap<E> sortedIntArrayMap) {
        int i = sortedIntArrayMap.mSize;
        int[] iArr = sortedIntArrayMap.keys;
        Object[] objArr = sortedIntArrayMap.values;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != TombstoneArrays.TOMBSTONE) {
                if (i3 != i2) {
                    iArr[i2] = iArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        sortedIntArrayMap.mGarbage = false;
        sortedIntArrayMap.mSize = i2;
    }

    public static final void compact(SortedIntArrayMap sortedIntArrayMap) {
        compactInternal(sortedIntArrayMap);
    }

    public static final Object getTombstone() {
        return TOMBSTONE;
    }

    public static final <E> E valueAt(SortedIntArrayMap<E> sortedIntArrayMap, int i) {
        int valueOf = ArrayUtils6.binarySearch(sortedIntArrayMap.keys, sortedIntArrayMap.mSize, i);
        return (valueOf < 0 || sortedIntArrayMap.values[valueOf] == TombstoneArrays.TOMBSTONE) ? null : (E) sortedIntArrayMap.values[valueOf];
    }
}
