package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only Collection over a short array. Every mutator throws UnsupportedOperationException. The
 * given array is stored without copying, so outside writes show through.
 */
public final class UShortCollection implements Collection, KMappedMarker {
    public final short[] storage;

    public UShortCollection(short[] sArr) {
        this.storage = sArr;
    }

    @Override
    public boolean add(Object obj) {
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
    public final boolean contains(Object obj) {
        // Only UnsignedShort values can match; anything else, including null, gives false.
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        return containsShort(((UnsignedShort) obj).getData());
    }

    @Override
    public boolean containsAll(Collection collection) {
        collection.getClass();
        return containsAllOf(this.storage, collection);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsStorage(this.storage, obj);
    }

    @Override
    public int hashCode() {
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
    public boolean remove(Object obj) {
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

    public boolean containsShort(short s) {
        return containsElement(this.storage, s);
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

    public static short[] allocate(int i) {
        // Returns a zero-filled array of length i; a negative i throws NegativeArraySizeException.
        return checkNotNull(new short[i]);
    }

    public static boolean containsAllOf(short[] sArr, Collection<UnsignedShort> collection) {
        collection.getClass();
        // An empty collection is always contained, even in empty storage.
        if (collection.isEmpty()) {
            return true;
        }
        for (Object obj : collection) {
            // Any element that is not an UnsignedShort makes the whole check false.
            if (!(obj instanceof UnsignedShort) || !ByteArrays.contains(sArr, ((UnsignedShort) obj).getData())) {
                return false;
            }
        }
        return true;
    }

    public static boolean equalsStorage(short[] sArr, Object obj) {
        // Equal only to another UShortCollection; a different Collection with the same values is
        // never equal.
        if (!(obj instanceof UShortCollection)) {
            return false;
        }
        if (!Objects2.equals(sArr, ((UShortCollection) obj).getStorage())) {
            return false;
        }
        return true;
    }

    public static final short getElement(short[] sArr, int i) {
        return UnsignedShort.constructorImpl(sArr[i]);
    }

    public static boolean containsElement(short[] sArr, short s) {
        return ByteArrays.contains(sArr, s);
    }

    public static int hashCodeOf(short[] sArr) {
        return Arrays.hashCode(sArr);
    }

    public static Iterator<UnsignedShort> iteratorOf(short[] sArr) {
        return new UShortIterator(sArr);
    }

    public static boolean isEmptyStorage(short[] sArr) {
        return sArr.length == 0;
    }

    /**
     * Writes straight into the shared storage; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void setElement(short[] sArr, int i, short s) {
        sArr[i] = s;
    }

    public static int sizeOf(short[] sArr) {
        return sArr.length;
    }

    public static final UShortCollection box(short[] sArr) {
        return new UShortCollection(sArr);
    }

    public static short[] checkNotNull(short[] sArr) {
        sArr.getClass();
        return sArr;
    }

    @Override
    public Object[] toArray() {
        return CollectionArraysKt.toArray(this);
    }

    public static String toStringStorage(short[] sArr) {
        // Shorts print signed, e.g. storage {1, -1} gives "UShortArray(storage=[1, -1])".
        return "UShortArray(storage=" + Arrays.toString(sArr) + ")";
    }

    @Override
    public Object[] toArray(Object[] tArr) {
        tArr.getClass();
        return CollectionArraysKt.toArray(this, tArr);
    }

    public String toString() {
        return toStringStorage(this.storage);
    }

    public static final class UShortIterator implements Iterator, KMappedMarker {
        /**
         * Starts at 0 and moves forward one step per element, so each iterator makes a single
         * pass.
         */
        public int index;
        public final short[] storage;

        public UShortIterator(short[] sArr) {
            sArr.getClass();
            this.storage = sArr;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        public short nextElement() {
            int i = this.index;
            short[] sArr = this.storage;
            if (i < sArr.length) {
                this.index = i + 1;
                return UnsignedShort.constructorImpl(sArr[i]);
            }
            // Reading past the end throws with the index as message, e.g. "3" for a 3-element
            // array.
            throw new NoSuchElementException(String.valueOf(i));
        }

        @Override
        public Object next() {
            // Boxes the raw short from nextElement through UnsignedShort.of.
            return UnsignedShort.of(nextElement());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
