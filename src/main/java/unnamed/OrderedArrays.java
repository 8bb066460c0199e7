/*
 * Helpers for an array-backed set that keeps element hashes sorted in a parallel array beside the
 * elements. allocate sizes both arrays, search binary-searches the hashes, and findEqualIndex
 * resolves collisions by scanning neighbours that share the hash; a negative result means no
 * matching element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrderedArrays {
    /**
     * Replaces both arrays with fresh ones of the same length; old hashes and elements are
     * dropped, not copied.
     */
    public static final <E> void allocate(ObjectArraySet<E> set, int size) {
        set.setHashes(new int[size]);
        set.setElements(new Object[size]);
    }

    // Binary search over the sorted hashes; an out-of-range index means the set was modified concurrently.
    public static final <E> int search(ObjectArraySet<E> set, int hash) {
        try {
            return ArraySearch.search(set.getHashes(), set.getSize(), hash);
        } catch (IndexOutOfBoundsException e) {
            ConcurrentModificationThrower.throwConcurrentModification();
            return 0;
        }
    }

    public static final <E> int indexOfNull(ObjectArraySet<E> set) {
        // Null is looked up under hash 0.
        return findEqualIndex(set, null, 0);
    }

    public static final <E> int findEqualIndex(ObjectArraySet<E> set, Object key, int hash) {
        int size = set.getSize();
        if (size == 0) {
            return -1;
        } else {
            int index = search(set, hash);
            // A negative search result means the hash is absent and is returned as is; otherwise
            // the hit may be any entry inside a run of equal hashes.
            if (index < 0 || Intrinsics.areEqual(key, set.getElements()[index])) {
                return index;
            } else {
                int end;
                // end is left one past the run for the not-found return. Example: hashes
                // [3,5,5,5,9], hit at 2 with no key match: forward checks index 3, stops with end
                // 4, backward checks index 1, result is ~4, which is -5.
                for (end = index + 1; end < size && set.getHashes()[end] == hash; ++end) {
                    if (Intrinsics.areEqual(key, set.getElements()[end])) {
                        return end;
                    }
                }

                for (int start = index - 1; start >= 0 && set.getHashes()[start] == hash; --start) {
                    if (Intrinsics.areEqual(key, set.getElements()[start])) {
                        return start;
                    }
                }

                // Not found: encode the insertion point after the run of equal hashes
                return ~end;
            }
        }
    }
}
