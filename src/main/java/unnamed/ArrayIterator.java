/*
 * Iterates a fixed array front to back as a read-only iterator, with index holding the position of
 * the next element to return.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public int index;
    public final T[] array;

    public ArrayIterator(T[] array) {
        // The getClass call throws NullPointerException at construction when array is null.
        array.getClass();
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The post-increment already ran, so stepping back keeps index equal to the length
            // after a failed call.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
