package unnamed;

/**
 * A mathematical interval of objects which are compared using {@link Comparable#compareTo(Object)}.
 */
public interface Interval<T extends Comparable<? super T>> {

    /**
     * Returns {@code true} if this interval does not contain any value, {@code false} otherwise.
     */
    boolean isEmpty();

    /**
     * Returns the lower bound in this interval.
     */
    T getLower();

    /**
     * Returns the upper bound in this interval.
     */
    T getUpper();
}
