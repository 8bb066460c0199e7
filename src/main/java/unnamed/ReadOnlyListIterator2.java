/*
 * ListIterator whose add and set always throw UnsupportedOperationException, leaving subclasses to
 * supply read-only traversal.
 */
package unnamed;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator2<E> extends ReadOnlyIterator2<E> implements ListIterator<E> {

    @Deprecated

    @Override public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated

    @Override public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
