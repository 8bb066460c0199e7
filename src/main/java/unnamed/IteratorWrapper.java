/*
 * Read-only iterator adapter. wrap returns WrappedIterator instances unchanged, so wrapping twice
 * adds no extra layer. Any other iterator is put behind a wrapper that forwards hasNext and next
 * but rejects remove.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper<E> implements Iterator<E>, WrappedIterator {
    public Iterator<E> delegate;

    public static <E> Iterator<E> wrap(Iterator<E> iterator) {
        if (iterator != null) {
            if (iterator instanceof WrappedIterator) {
                return iterator;
            }
            return new IteratorWrapper<>(iterator);
        }
        // A null iterator goes to ArgumentChecks.fail; null is returned only if that call returns.
        ArgumentChecks.fail("Iterator must not be null");
        return null;
    }

    public IteratorWrapper(Iterator<E> iterator) {
        this.delegate = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public E next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove() is not supported");
    }
}
