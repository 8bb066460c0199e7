/*
 * Tests whether two sorted int maps hold the same keys and values at every index.
 */
package unnamed;

public final class SequenceUtils {
    public static final <T> boolean sameElements(SortedIntMap<T> sortedIntMap, SortedIntMap<T> sortedIntMap2) {
        sortedIntMap.getClass();
        // The first map must be non-null; a null second map or a size mismatch gives false, and
        // two empty maps give true. Comparison stops at the first differing key or value.
        int length = sortedIntMap.size();
        if (sortedIntMap2 == null || length != sortedIntMap2.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (sortedIntMap.keyAt(i) != sortedIntMap2.keyAt(i)) {
                return false;
            }
            T value = sortedIntMap.valueAt(i);
            T otherValue = sortedIntMap2.valueAt(i);
            if (!Objects2.objectsEqual(value, otherValue)) {
                return false;
            }
        }
        return true;
    }
}
