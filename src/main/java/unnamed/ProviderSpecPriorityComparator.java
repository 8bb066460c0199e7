/*
 * Orders ProviderSpec items by comparing b's priority against a's, reversing the order
 * Comparisons.compare gives; any other item type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class ProviderSpecPriorityComparator<T> implements Comparator {
    public ProviderSpecPriorityComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return Comparisons.compare(((ProviderSpec) b).priority(), ((ProviderSpec) a).priority());
    }
}
