/*
 * Walks a tree depth-first in pre-order. Each element is returned first; then the mapper's
 * iterator over its children becomes current and the parent iterator is pushed on the stack. When
 * a level runs out, the walk pops back up until an iterator with elements is found or the stack is
 * empty, so hasNext only has to check current.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlatteningIterator<T> implements Iterator<T>, KMappedMarker {
    public final Mapper<T, Iterator<T>> mapper;
    public final List<Iterator<? extends T>> stack;
    public Iterator<? extends T> current;

    public FlatteningIterator(Iterator<? extends T> iterator, Mapper<? super T, ? extends Iterator<? extends T>> mapper) {
        this.mapper = (Mapper<T, Iterator<T>>) (Mapper) mapper;
        this.stack = new ArrayList<>();
        this.current = iterator;
    }

    // Descends into the children of the element just returned, or climbs back up once a level is exhausted.
    public final void advance(T t) {
        Iterator<T> next = this.mapper.invoke(t);
        // A null or empty child iterator is never pushed. For a leaf, the walk only climbs out of
        // finished levels.
        if (next != null && next.hasNext()) {
            this.stack.add(this.current);
            this.current = next;
            return;
        }
        while (!this.current.hasNext() && !this.stack.isEmpty()) {
            this.current = LastElements.last(this.stack);
            ListRemoval.removeLast(this.stack);
        }
    }

    @Override
    public boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public T next() {
        T next = this.current.next();
        advance(next);
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
