package unnamed;

/**
 * Structured predicate wrapper around a producer and matcher.
 */
public interface PredicateSource<T> {
    T produce();

    boolean matches(T value);
}
