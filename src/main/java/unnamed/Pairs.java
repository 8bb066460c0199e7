/*
 * Factory for two-element Pair2 tuples built from the given values.
 */
package unnamed;

/**
 * Basic tuples
 */
public final class Pairs {
    public static <A, B> Pair2<A, B> pairOf(
            A a,
            B b
    ) {
        return new Pair2<>(a, b);
    }
}
