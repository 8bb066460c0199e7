/*
 * Serializable pair of two possibly null values held in final fields. component1 and component2
 * mirror the getters, and equality compares both values through objectsEqual.
 */
package unnamed;

import java.io.Serializable;

public final class Pair3<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair3(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final A component1() {
        return getFirst();
    }

    public final B component2() {
        return getSecond();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair3)) {
            return false;
        }
        Pair3<?, ?> that = (Pair3<?, ?>) other;
        if (!KotlinStubsKt.objectsEqual(first, that.first)) {
            return false;
        }
        return KotlinStubsKt.objectsEqual(second, that.second);
    }

    @Override
    public int hashCode() {
        // A null part hashes as 0 and first is weighted by 31; for example, first hashing to 2 and
        // second to 5 gives 2*31+5 = 67.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode()
        );
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
