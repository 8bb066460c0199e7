/*
 * Finds the ordering a collection sorts by and tests it against a given comparator. comparatorOf
 * turns a SortedSet's null comparator into Ordering.natural(), so sameComparator can match natural
 * ordering both ways.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public final class ComparatorUtil {
    public static <E> Comparator<? super E> comparatorOf(SortedSet<E> set) {
        Comparator<? super E> comparator = set.comparator();
        // A null comparator means the set uses natural ordering, so the natural ordering is
        // returned in its place and never null.
        return (comparator == null) ? Ordering.natural() : comparator;
    }

    public static boolean sameComparator(Comparator<?> comparator, Iterable<?> collection) {
        Preconditions3.checkNotNull(comparator);
        Preconditions3.checkNotNull(collection);

        Comparator<?> comparator2;
        if (collection instanceof SortedSet) {
            SortedSet<?> sortedSet = (SortedSet) collection;
            comparator2 = comparatorOf(sortedSet);
        } else if (collection instanceof ComparatorSource) {
            ComparatorSource<?> multiset = (ComparatorSource) collection;
            comparator2 = multiset.comparator();
        } else {
            // A collection that exposes no comparator never matches, even when its iteration order
            // happens to be sorted.
            return false;
        }
        return comparator.equals(comparator2);
    }
}
