/*
 * Maps int keys to values using two parallel arrays kept sorted by key, with binary search over
 * the first size slots. Removal goes through SparseArrayKt and can leave a deleted marker in a
 * value slot; while garbageCollected is set, index-based reads and size() compact first so indexes
 * count only live entries. put reuses a marker slot at the insertion point when it can, and
 * otherwise shifts later entries right, growing both arrays together when full.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class SortedIntMap<E> implements Cloneable {

    /**
     * When true, marker slots may remain, so compaction must run before any read by index or by
     * size.
     */
    public boolean garbageCollected;

    public int[] keys;
    public Object[] values;
    public int size;

    public SortedIntMap() {
        this(10);
    }

    public SortedIntMap(int capacity) {
        if (capacity == 0) {
            keys = ArrayUtils2.EMPTY_INTS;
            values = ArrayUtils2.EMPTY_OBJECTS;
        } else {
            capacity = ArrayUtils2.idealIntArraySize(capacity);
            keys = new int[capacity];
            values = new Object[capacity];
        }
    }

    public SortedIntMap(int capacity, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default capacity of 10 and ignores the given value.
        this((mask & 1) != 0 ? 10 : capacity);
    }

    public int indexOfKey(int key) {
        if (garbageCollected) SparseArrayKt.compact(this);

        // A miss returns the bitwise complement of the insertion point, e.g. keys [2, 5, 9] and
        // key 6 give ~2, which is -3.
        return ArrayUtils2.binarySearchInts(keys, size, key);
    }


    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    public int keyAt(int index) {
        if (garbageCollected) SparseArrayKt.compact(this);

        // The array might be slightly bigger than size, in which case indexing won't fail.
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return keys[index];
    }

    public int indexOfValue(E value) {
        if (garbageCollected) SparseArrayKt.compact(this);

        for (int i = 0; i < size; i++)
            if (values[i] == value)
                return i;

        return -1;
    }

    public void clear() {
        int n = size;
        Object[] values = this.values;
        // Nulls the used value slots so the map holds no references; keys and array capacity stay
        // as they are.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        garbageCollected = false;
    }

    public void put(int key, E value) {
        int i = ArrayUtils2.binarySearchInts(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // Reusing a deleted slot keeps order without shifting, e.g. keys [2, 5, 9] with 5
            // deleted: put(4) lands at index 1, and 2 < 4 < 9 still holds.
            if (i < size && values[i] == SparseArrayKt.getDeletedMarker()) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Compacting only when the arrays are full may free room without growing; it shifts
            // indexes, so the insertion point is searched again.
            if (garbageCollected && size >= keys.length) {
                SparseArrayKt.compact(this);
                i = ~ArrayUtils2.binarySearchInts(keys, size, key);
            }
            if (size >= keys.length) {
                int n = ArrayUtils2.idealIntArraySize(size + 1);
                keys = Arrays.copyOf(keys, n);
                values = Arrays.copyOf(values, n);
            }
            if (size - i != 0) {
                // Moves the entries from i up to size one slot right to open position i.
                ArrayUtils5.copyInts(keys, keys, i + 1, i, size);
                ArrayUtils5.copyObjects(values, values, i + 1, i, size);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }


    public void insert(int key, E value) {
        // Keys that don't extend the sorted order go through put
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }
        if (garbageCollected && size >= keys.length) {
            SparseArrayKt.compact(this);
        }
        int position = size;
        if (position >= keys.length) {
            int n = ArrayUtils2.idealIntArraySize(position + 1);
            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }
        keys[position] = key;
        values[position] = value;
        size = position + 1;
    }


    public E get(int key) {
        return SparseArrayKt.get(this, key);
    }


    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbageCollected) SparseArrayKt.compact(this);

        // The array might be slightly bigger than size, in which case indexing won't fail.
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (E) values[index];
    }


    public final boolean hasNoEntries() {
        return isEmpty();
    }

    public boolean isEmpty() {
        return size() == 0;
    }


    public void removeAt(int index) {
        SparseArrayKt.remove(this, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SortedIntMap<E> clone() {
        try {
            SortedIntMap<E> clone = (SortedIntMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // Estimates about 28 characters per entry for the initial buffer size.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // A map stored as its own value prints a placeholder instead of recursing into
            // toString forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }


    public int size() {
        // The field can still count marker slots, so compaction runs first to return only live
        // entries.
        if (garbageCollected) SparseArrayKt.compact(this);
        return size;
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to a type variable lets a checked exception be thrown without a
        // throws clause.
        throw (T) thrown;
    }

}
