/*
 * Presents a short array as a read-only Collection whose elements are UnsignedShort values. Each
 * instance method forwards to a static helper that takes the raw array, so the helpers also work
 * on arrays that are not wrapped. Every mutating Collection method throws
 * UnsupportedOperationException. The array itself is held by reference, though, so setElement or
 * any other holder of the array changes what the collection reports.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UShortCollection implements Collection, KMappedMarker {
    /**
     * The caller's array is kept as given, not copied.
     */
    public final short[] storage;

    public UShortCollection(short[] storage) {
        this.storage = storage;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Objects of any other type, including a plain Short, are never contained.
        if (!(element instanceof UnsignedShort)) {
            return false;
        }
        return containsShort(((UnsignedShort) element).getData());
    }

    @Override
    public boolean containsAll(Collection collection) {
        collection.getClass();
        // Checks the raw storage directly; containsAllOf handles the empty and mixed-type cases.
        return containsAllOf(this.storage, collection);
    }

    @Override
    public boolean equals(Object other) {
        // Only another UShortCollection can be equal; the two storages are then compared through
        // Objects2.equals.
        return equalsStorage(this.storage, other);
    }

    @Override
    public int hashCode() {
        // Hashes the array contents, so two wrappers over arrays holding the same values hash
        // alike.
        return hashCodeOf(this.storage);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyStorage(this.storage);
    }

    @Override
    public Iterator<UnsignedShort> iterator() {
        return iteratorOf(this.storage);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean containsShort(short value) {
        return containsElement(this.storage, value);
    }

    public int storageSize() {
        return sizeOf(this.storage);
    }

    @Override
    public int size() {
        return storageSize();
    }

    public final short[] getStorage() {
        return this.storage;
    }

    public static short[] allocate(int size) {
        // Returns a zero-filled array of length size; a negative size throws NegativeArraySizeException.
        return checkNotNull(new short[size]);
    }

    public static boolean containsAllOf(short[] storage, Collection<UnsignedShort> collection) {
        collection.getClass();
        // An empty collection counts as contained in any storage, including an empty one.
        if (collection.isEmpty()) {
            return true;
        }
        for (Object element : collection) {
            // Stops at the first element that is not an UnsignedShort or whose value is absent,
            // and returns false.
            if (!(element instanceof UnsignedShort) || !ByteArrays.contains(storage, ((UnsignedShort) element).getData())) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalsStorage(short[] storage, Object other) {
        if (!(other instanceof UShortCollection)) {
            return false;
        }
        if (!Objects2.equals(storage, ((UShortCollection) other).getStorage())) {
            return false;
        }
        return true;
    }

    /**
     * Reads the raw value and converts it; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final short getElement(short[] storage, int index) {
        return UnsignedShort.constructorImpl(storage[index]);
    }

    public static boolean containsElement(short[] storage, short value) {
        return ByteArrays.contains(storage, value);
    }

    public static int hashCodeOf(short[] storage) {
        return Arrays.hashCode(storage);
    }

    public static Iterator<UnsignedShort> iteratorOf(short[] storage) {
        return new UShortIterator(storage);
    }

    public static boolean isEmptyStorage(short[] storage) {
        return storage.length == 0;
    }

    /**
     * Writes straight into the shared array, which changes every collection built on it; a bad
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final void setElement(short[] storage, int index, short value) {
        storage[index] = value;
    }

    public static int sizeOf(short[] storage) {
        return storage.length;
    }

    /**
     * Wraps the array without copying it.
     */
    public static final UShortCollection box(short[] storage) {
        return new UShortCollection(storage);
    }

    public static short[] checkNotNull(short[] storage) {
        // getClass throws NullPointerException for a null array; otherwise the same array is
        // returned.
        storage.getClass();
        return storage;
    }

    @Override
    public Object[] toArray() {
        return CollectionArraysKt.toArray(this);
    }

    public static String toStringStorage(short[] storage) {
        // For storage holding 1 and 2 the text is UShortArray(storage=[1, 2]).
        return "UShortArray(storage=" + Arrays.toString(storage) + ")";
    }

    @Override
    public Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArraysKt.toArray(this, array);
    }

    public String toString() {
        return toStringStorage(this.storage);
    }

    /**
     * Walks the storage from index 0 upward: index is the position of the next element, and it
     * equals the array length once the walk is done.
     */
    public static final class UShortIterator implements Iterator, KMappedMarker {
        public int index;
        public final short[] storage;

        public UShortIterator(short[] storage) {
            storage.getClass();
            this.storage = storage;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        public short nextElement() {
            int i = this.index;
            short[] array = this.storage;
            // Past the end it throws NoSuchElementException with the failed index as its message,
            // and index stays unchanged.
            if (i < array.length) {
                this.index = i + 1;
                return UnsignedShort.constructorImpl(array[i]);
            }
            throw new NoSuchElementException(String.valueOf(i));
        }

        @Override
        public Object next() {
            // Boxes the converted value as an UnsignedShort to meet the generic Iterator contract.
            return UnsignedShort.of(nextElement());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
