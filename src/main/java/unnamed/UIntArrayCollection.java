/*
 * Presents an int[] as a read-only Collection of UnsignedInt values. Each instance method hands
 * its storage array to a static helper that takes the raw array, so callers holding only an int[]
 * can use the same logic. Iteration boxes elements through UnsignedInt. Every mutating method
 * throws UnsupportedOperationException, and KMappedMarker flags the type as a read-only Kotlin
 * collection.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UIntArrayCollection implements Collection, KMappedMarker {
    public final int[] storage;

    /**
     * Walks the array with one index starting at 0, reading the same array the collection holds.
     */
    public static final class UIntArrayIterator implements Iterator, KMappedMarker {
        public final int[] array;
        public int index;

        public UIntArrayIterator(int[] array) {
            // Calling getClass on a null array throws NullPointerException, so null is rejected
            // before it is stored.
            array.getClass();
            this.array = array;
        }

        @Override
        // java.util.Iterator
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public Object next() {
            return UnsignedInt.box(nextRaw());
        }

        public int nextRaw() {
            int i = this.index;
            int[] elements = this.array;
            // Past the end it throws NoSuchElementException carrying the failing index, for
            // example "3" on a three-element array.
            if (i < elements.length) {
                this.index = i + 1;
                return UnsignedInt.constructorImpl(elements[i]);
            }
            throw new NoSuchElementException(String.valueOf(i));
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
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

    public boolean contains(int value) {
        return containsElement(this.storage, value);
    }

    @Override
    public boolean containsAll(Collection collection) {
        collection.getClass();
        return containsAllIn(this.storage, collection);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        return equalsImpl(this.storage, other);
    }

    @Override // java.util.Collection
    public int hashCode() {
        return hashCodeOf(this.storage);
    }

    @Override // java.util.Collection
    public Iterator<UnsignedInt> iterator() {
        return iteratorOf(this.storage);
    }

    @Override // java.util.Collection
    public int size() {
        return getSize();
    }

    @Override
    public Object[] toArray() {
        return CollectionArraysKt.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArraysKt.toArrayInto(this, array);
    }

    @Override
    public String toString() {
        return toStringImpl(this.storage);
    }

    public UIntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    public static final UIntArrayCollection box(int[] storage) {
        return new UIntArrayCollection(storage);
    }

    @Override // java.util.Collection
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        // Any element that is not an UnsignedInt, null included, is reported absent instead of
        // raising an error.
        if (!(element instanceof UnsignedInt)) {
            return false;
        }
        return contains(((UnsignedInt) element).unboxImpl());
    }

    @Override // java.util.Collection
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public boolean isEmpty() {
        return isEmptyArray(this.storage);
    }

    public int getSize() {
        return sizeOf(this.storage);
    }

    public static boolean containsAllIn(int[] storage, Collection<UnsignedInt> collection) {
        collection.getClass();
        // An empty argument is contained vacuously. Otherwise the first element that is not an
        // UnsignedInt, or is missing from storage, returns false. Example: storage [1, 2] holds
        // {1, 2} but not {1, 5}.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (!((element instanceof UnsignedInt) && ByteArrays.contains(storage, ((UnsignedInt) element).unboxImpl()))) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsElement(int[] storage, int value) {
        return ByteArrays.contains(storage, value);
    }

    public static boolean equalsImpl(int[] storage, Object other) {
        // Equal only to another UIntArrayCollection whose array matches under
        // Objects2.arrayEquals; a bare int[] is never equal.
        return (other instanceof UIntArrayCollection) && Objects2.arrayEquals(storage, ((UIntArrayCollection) other).unboxImpl());
    }

    public static final int getElement(int[] storage, int index) {
        return UnsignedInt.constructorImpl(storage[index]);
    }

    public static int hashCodeOf(int[] storage) {
        // Hashes by content, so collections over two distinct arrays with equal elements hash
        // alike.
        return Arrays.hashCode(storage);
    }

    public static boolean isEmptyArray(int[] storage) {
        return storage.length == 0;
    }

    public static Iterator<UnsignedInt> iteratorOf(int[] storage) {
        return new UIntArrayIterator(storage);
    }

    public static int[] create(int size) {
        // Gives an all-zero array of the given length; a negative size throws
        // NegativeArraySizeException.
        return constructorImpl(new int[size]);
    }

    public static final void set(int[] storage, int index, int value) {
        // Stores the raw int as given; the index is checked only by the array access itself.
        storage[index] = value;
    }

    public static int sizeOf(int[] storage) {
        return storage.length;
    }

    public static String toStringImpl(int[] storage) {
        return "UIntArray(storage=" + Arrays.toString(storage) + ')';
    }

    public static int[] constructorImpl(int[] storage) {
        // The null check is the only work; the same array is returned.
        storage.getClass();
        return storage;
    }

    public final int[] unboxImpl() {
        // Exposes the live backing array, so writes through it show in this collection.
        return this.storage;
    }
}
