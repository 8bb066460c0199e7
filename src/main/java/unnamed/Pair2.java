/*
 * Holds two values of independent types in final fields; null is accepted for either one.
 */
package unnamed;

public class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }
}
