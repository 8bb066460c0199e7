/*
 * Interval with Comparable bounds, adding emptiness and pairwise ordering checks.
 */
package unnamed;

public interface ComparableRange<T extends Comparable<? super T>> extends Interval<T> {

    @Override
    boolean isEmpty();

    boolean isOrdered(T first, T second);
}
