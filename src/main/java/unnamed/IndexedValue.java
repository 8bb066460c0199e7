/*
 * Immutable pair of an int index and a value, with value-based equality and hashing. component1
 * and component2 expose the two parts for positional access.
 */
package unnamed;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T t) {
        this.index = index;
        this.value = t;
    }

    public final int component1() {
        return this.index;
    }

    public final T component2() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IndexedValue)) {
                return false;
            }
            IndexedValue indexedValue = (IndexedValue) obj;
            // Two instances are equal only if the indexes match and Objects2.equal accepts the
            // values.
            if (this.index != indexedValue.index || !Objects2.equal(this.value, indexedValue.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 2 with a null value hashes to 2 * 31 + 0 = 62.
        int hashCode = Integer.hashCode(this.index) * 31;
        T t = this.value;
        return hashCode + (t == null ? 0 : t.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
