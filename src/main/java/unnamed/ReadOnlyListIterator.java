/*
 * Wraps a list iterator so it can be walked in both directions but not changed: each navigation
 * and index query forwards to the delegate, while add, remove and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator<E> implements ListIterator<E>, MarkerInterface {
    /**
     * The delegate's cursor is the wrapper's only state, so every call shares one position;
     * because the field is public, outside code can also move that position.
     */
    public final ListIterator<E> delegate;

    public ReadOnlyListIterator(ListIterator<? extends E> delegate) {
        // The unchecked cast holds for reads, since the delegate only yields E values and no write
        // ever reaches it.
        this.delegate = (ListIterator<E>) delegate;
    }

    @Override // java.util.ListIterator
    public void add(E element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public E next() {
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public E previous() {
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator
    public void set(E element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
