/*
 * Wraps another iterator so callers can read elements but never remove them; hasNext and next pass
 * straight through to it.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator<E> implements Iterator<E>, KMappedMarker {

    public final Iterator<E> iterator;

    public ReadOnlyIterator(Iterator<? extends E> iterator) {
        // Calling getClass() dereferences the argument, so a null iterator fails here with
        // NullPointerException rather than on first use.
        iterator.getClass();
        this.iterator = (Iterator<E>) iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public E next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
