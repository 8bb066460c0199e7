/*
 * Factory helpers for read-only and insertion-ordered sets.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class SetFactory extends SetsKtBase {
    public static <T> Set<T> setOf(T... elements) {
        return ArrayConversions.toSet(elements);
    }

    public static <T> Set<T> emptySet() {
        return EmptyReadOnlySet.INSTANCE;
    }

    public static <T> Set<T> linkedSetOf(T... elements) {
        // Presized from the element count; duplicates collapse, and first-insertion order is kept.
        return ArrayConversions.addAllTo(elements, new LinkedHashSet<>(CapacityHelper.hashCapacity(elements.length)));
    }

    /**
     * Shrinks by size: 0 gives the shared empty set, 1 gives a new single-element set, and larger
     * sets are returned as the same object.
     */
    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        int size = set.size();
        if (size != 0) {
            if (size != 1) {
                return (Set<T>) set;
            }
            return SetsKtBase.setOf(set.iterator().next());
        }
        return emptySet();
    }
}
