/*
 * Immutable set holding exactly one element, checked for null at construction via Preconditions3.
 * Size, hashing, iteration and array copy all derive from that single element.
 */
package unnamed;

public final class SingletonSet<E> extends ReadOnlySet<E> {
    public final transient E element;

    public SingletonSet(E element) {
        super();
        this.element = Preconditions3.checkNotNull(element);
    }

    @Override
    public boolean contains(Object other) {
        // Equality is delegated to the stored element, so contains(null) is false under the equals
        // contract.
        return this.element.equals(other);
    }

    @Override
    public ReadOnlyList<E> createAsList() {
        return ReadOnlyList.of(this.element);
    }

    @Override
    public int copyIntoArray(Object[] array, int offset) {
        // Writes one slot and returns the next free offset; with offset 3, array[3] is set and 4
        // returned.
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public boolean isHashCodeFast() {
        return false;
    }

    @Override
    public ReadOnlyIterator2<E> iterator() {
        return Iterators.singletonIterator(this.element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public String toString() {
        return "[" + this.element.toString() + ']';
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
