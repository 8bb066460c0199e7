package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only Collection view over an int array whose elements are boxed as UnsignedInt. The array
 * is kept by reference, not copied, so writes to it show through. Every mutator throws
 * UnsupportedOperationException.
 */
public final class UIntArrayCollection implements Collection, KMappedMarker {
    public final int[] storage;

    public static final class UIntArrayIterator implements Iterator, KMappedMarker {
        public final int[] array;
        public int index;

        public UIntArrayIterator(int[] iArr) {
            // getClass() is called only to throw NullPointerException on a null array.
            iArr.getClass();
            this.array = iArr;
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
            int[] iArr = this.array;
            if (i < iArr.length) {
                this.index = i + 1;
                return UnsignedInt.constructorImpl(iArr[i]);
            }
            // Past the end, this throws with the failing index as the message.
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

    public boolean contains(int i) {
        return containsElement(this.storage, i);
    }

    @Override
    public boolean containsAll(Collection collection) {
        collection.getClass();
        return containsAllIn(this.storage, collection);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return equalsImpl(this.storage, obj);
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

    public UIntArrayCollection(int[] iArr) {
        this.storage = iArr;
    }

    public static final UIntArrayCollection box(int[] iArr) {
        return new UIntArrayCollection(iArr);
    }

    @Override // java.util.Collection
    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Anything that is not an UnsignedInt, including null, is never contained.
        if (!(obj instanceof UnsignedInt)) {
            return false;
        }
        return contains(((UnsignedInt) obj).unboxImpl());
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

    public static boolean containsAllIn(int[] iArr, Collection<UnsignedInt> collection) {
        collection.getClass();
        // An empty collection is always contained; any element that is not an UnsignedInt makes
        // the result false.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!((next instanceof UnsignedInt) && ByteArrays.contains(iArr, ((UnsignedInt) next).unboxImpl()))) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsElement(int[] iArr, int i) {
        return ByteArrays.contains(iArr, i);
    }

    public static boolean equalsImpl(int[] iArr, Object obj) {
        // Equal only to another UIntArrayCollection with the same array contents, which matches
        // the content-based hashCode.
        return (obj instanceof UIntArrayCollection) && Objects2.arrayEquals(iArr, ((UIntArrayCollection) obj).unboxImpl());
    }

    public static final int getElement(int[] iArr, int i) {
        return UnsignedInt.constructorImpl(iArr[i]);
    }

    public static int hashCodeOf(int[] iArr) {
        return Arrays.hashCode(iArr);
    }

    public static boolean isEmptyArray(int[] iArr) {
        return iArr.length == 0;
    }

    public static Iterator<UnsignedInt> iteratorOf(int[] iArr) {
        return new UIntArrayIterator(iArr);
    }

    /**
     * Returns a zero-filled array; a negative size throws NegativeArraySizeException.
     */
    public static int[] create(int size) {
        return constructorImpl(new int[size]);
    }

    /**
     * Writes the raw bits with no conversion; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void set(int[] iArr, int i, int i2) {
        iArr[i] = i2;
    }

    public static int sizeOf(int[] iArr) {
        return iArr.length;
    }

    public static String toStringImpl(int[] iArr) {
        // Arrays.toString prints signed ints, so storage {1, 0xFFFFFFFF} gives
        // "UIntArray(storage=[1, -1])".
        return "UIntArray(storage=" + Arrays.toString(iArr) + ')';
    }

    public static int[] constructorImpl(int[] iArr) {
        iArr.getClass();
        return iArr;
    }

    public final int[] unboxImpl() {
        return this.storage;
    }
}
