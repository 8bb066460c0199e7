/*
 * Orders PriorityProvider items by comparing b's priority against a's, reversing the order
 * Comparisons.compare gives; any other item type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class ModelLoaderPriorityComparator<T> implements Comparator {
    public ModelLoaderPriorityComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return Comparisons.compare(((PriorityProvider) b).priority(), ((PriorityProvider) a).priority());
    }
}
