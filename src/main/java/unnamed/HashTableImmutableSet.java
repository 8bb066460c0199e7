/*
 * Immutable hash set over arrays that its creator builds. elements holds the members for
 * iteration, copying and the list view, while table is an open-addressed hash table searched by
 * contains. Size, hash code and mask are stored rather than computed, so whoever constructs the
 * set must keep them consistent with both arrays. EMPTY uses one zero-length array for both, so
 * contains returns false without probing.
 */
package unnamed;

public final class HashTableImmutableSet<E> extends da5<E> {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final HashTableImmutableSet<Object> EMPTY =
            new HashTableImmutableSet<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;
    public final transient int hashValue;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public HashTableImmutableSet(
            Object[] elements,
            int hashValue,
            Object[] table,
            int mask,
            int size) {
        this.elements = elements;
        this.hashValue = hashValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean break__2() {
        return false;
    }

    @Override
    public int case__3() {
        return size;
    }

    @Override
    public scb<E> iterator() {
        return for__4().iterator();
    }

    @Override
    public boolean contains(Object object) {
        Object[] table = this.table;
        if (object == null || table.length == 0) {
            return false;
        }
        // Linear probing through the open-addressed hash table.
        for (int i = vv4.new__3(object); ; i++) {
            i &= mask;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(object)) {
                return true;
            }
        }
    }

    @Override
    public int else__3() {
        return 0;
    }

    @Override
    public int hashCode() {
        return hashValue;
    }

    @Override
    public int new__3(Object[] dest, int offset) {
        // Copies only the first size elements, which may be fewer than the array holds.
        System.arraycopy(elements, 0, dest, offset, size);
        // Returns the index just past the last copied element; for example, offset 2 with size 3
        // returns 5.
        return offset + size;
    }

    @Override
    public y95<E> return__2() {
        return y95.const__2(elements, size);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean static__2() {
        return true;
    }

    @Override
    public Object[] try__3() {
        // Returns the internal array reference itself, not a copy, so callers must not write to
        // it.
        return elements;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
