/*
 * Helpers over an ArraySet's parallel arrays, with hashes kept sorted and values stored at the
 * same indices. lookup binary-searches the hashes, then scans the run of equal hashes around the
 * hit, because different keys can share one hash.
 */
package unnamed;

public final class ArraySetOps {
    public static final <E> int indexOfNull(ArraySet<E> set) {
        // A null key is looked up with hash 0.
        return indexOf(set, null, 0);
    }

    public static final <E> void allocate(ArraySet<E> set, int size) {
        set.setHashes(new int[size]);
        set.setValues(new Object[size]);
    }

    public static final <E> int binarySearchHash(ArraySet<E> set, int hash) {
        try {
            return ArrayUtils6.binarySearch(set.getHashes(), set.getSize(), hash);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-bounds index means the size and the hash array disagree, so it is reported
            // as a concurrent modification; the return of 0 runs only if that helper returns.
            ConcurrentModificationHelper.throwConcurrentModification();
            return 0;
        }
    }

    public static final <E> int indexOf(ArraySet<E> set, Object key, int hash) {
        int n = set.getSize();
        if (n == 0) {
            return -1;
        }
        int index = binarySearchHash(set, hash);
        // A hash hit may hold a different key with the same hash, so the neighbours sharing that
        // hash are scanned forward and then backward.
        if (index >= 0 && !Objects2.equal(key, set.getValues()[index])) {
            int end = index + 1;
            while (end < n && set.getHashes()[end] == hash) {
                if (Objects2.equal(key, set.getValues()[end])) {
                    return end;
                }
                end++;
            }
            for (int i = index - 1; i >= 0 && set.getHashes()[i] == hash; i--) {
                if (Objects2.equal(key, set.getValues()[i])) {
                    return i;
                }
            }
            // Not found: ~end is always negative and encodes the insertion point just past the run
            // of equal hashes.
            return ~end;
        }
        return index;
    }
}
