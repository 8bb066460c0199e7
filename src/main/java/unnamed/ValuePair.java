/*
 * Holds two values of independent types in public mutable fields with plain getters; either value
 * may be null.
 */
package unnamed;

public class ValuePair<T, U> {
    public T first;
    public U second;

    public ValuePair(T first, U second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() {
        return first;
    }

    public U getSecond() {
        return second;
    }
}
