/*
 * Read-only Collection over a long[] whose elements are exposed as UnsignedLong boxes. Each
 * instance method delegates to a static helper that takes the raw array, so the same logic also
 * works on a bare long[]. Membership, equality and hashing operate on raw long values, while
 * UnsignedLongIterator boxes each value only as it is read. Every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UnsignedLongList implements Collection, KMappedMarker {
    /**
     * Backing array that size, membership, iteration and toString all read directly; the iterator
     * keeps a reference to this same array.
     */
    public long[] storage;

    public final long[] getStorage() {
        return storage;
    }

    public int sizeOfStorage() {
        return lengthOf(storage);
    }

    public static int lengthOf(@NonNull long[] storage) {
        return storage.length;
    }

    @Override
    public boolean isEmpty() {
        return isEmptyArray(storage);
    }

    public static boolean isEmptyArray(@NonNull long[] storage) {
        return storage.length == 0;
    }

    @NonNull
    public static String storageToString(@NonNull long[] storage) {
        return "ULongArray(storage=" + Arrays.toString(storage) + ")";
    }

    public boolean containsElement(long element) {
        return arrayContains(storage, element);
    }

    public static boolean arrayContains(@NonNull long[] storage, long element) {
        return ArrayIndexes.contains(storage, element);
    }

    @Override
    public boolean containsAll(@NonNull Collection elements) {
        return containsAllOf(this.storage, elements);
    }

    /**
     * Empty input returns true at once. Otherwise any element that is not an UnsignedLong, or any
     * value absent from storage, makes the result false. For example, storage {1, 2} with [1u, 3u]
     * fails on 3u. Duplicates are each checked on their own, so [1u, 1u] passes.
     */
    public static boolean containsAllOf(@NonNull long[] storage, @NonNull Collection<UnsignedLong> elements) {
        if (elements.isEmpty()) {
            return true;
        } else {
            for (Object element : elements) {
                if (!(element instanceof UnsignedLong)) {
                    return false;
                }

                long value = ((UnsignedLong) element).unwrap();
                if (!ArrayIndexes.contains(storage, value)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * This and every other mutator throw the same exception whatever the argument, so the contents
     * never change through the Collection API.
     */
    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @NonNull
    @Override
    public Iterator<UnsignedLong> iterator() {
        return iteratorOf(storage);
    }

    @NonNull
    public static Iterator<UnsignedLong> iteratorOf(@NonNull long[] storage) {
        return new UnsignedLongIterator(storage);
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        return equalsArray(storage, other);
    }

    /**
     * Equal only to another UnsignedLongList, judged by KotlinStubsKt.objectsEqual on the two
     * backing arrays.
     */
    public static boolean equalsArray(@NonNull long[] storage, @Nullable Object other) {
        if (!(other instanceof UnsignedLongList)) {
            return false;
        } else {
            return KotlinStubsKt.objectsEqual(storage, ((UnsignedLongList) other).getStorage());
        }
    }

    @Override
    public int hashCode() {
        return hashOfArray(storage);
    }

    /**
     * Content-based hash: two instances over {1, 2} hash alike even when their arrays are distinct
     * objects.
     */
    public static int hashOfArray(@NonNull long[] storage) {
        return Arrays.hashCode(storage);
    }

    @Override
    public int size() {
        return sizeOfStorage();
    }

    @Override
    public final boolean contains(@Nullable Object o) {
        // Null, a plain Long or any other non-UnsignedLong argument returns false instead of
        // throwing.
        if (!(o instanceof UnsignedLong)) return false;
        return containsElement(((UnsignedLong) o).unwrap());
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return CollectionToArray.toObjectArray(this);
    }

    @NonNull
    @Override
    public Object[] toArray(@NonNull Object[] a) {
        return CollectionToArray.toTypedArray(this, a);
    }

    @Override
    public String toString() {
        return storageToString(storage);
    }

    /**
     * Cursor over the shared array; index starts at 0 and rises by one on each successful read.
     */
    public static final class UnsignedLongIterator implements Iterator, KMappedMarker {
        @NonNull
        public final long[] storage;
        public int index;

        public UnsignedLongIterator(@NonNull long[] storage) {
            this.storage = storage;
        }

        @Override
        public boolean hasNext() {
            return index < storage.length;
        }

        /**
         * Bounds are checked before index moves, so a failed call leaves index unchanged. The
         * exception message is the failing index, for example "3" for a three-element array that
         * has been fully read.
         */
        public long nextRawValue() {
            int i = index;
            long[] storage = this.storage;
            if (i >= storage.length) {
                throw new NoSuchElementException(String.valueOf(i));
            }

            index = i + 1;
            return storage[i];
        }

        @NonNull
        @Override
        public Object next() {
            // Each call boxes the raw long into a new UnsignedLong via UnsignedLong.box_impl.
            return UnsignedLong.box_impl(nextRawValue());
        }

        /**
         * Removal is rejected like the collection's own mutators.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
