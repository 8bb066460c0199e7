/*
 * Adapts any java.util.Collection for CollectionSerializer by supplying its iterator and size. The
 * element codec is passed up with a null second argument. The cast widens the iterator's type to
 * E, and elements are only read through it.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionAdapter<E, C extends java.util.Collection<? extends E>, B> extends CollectionSerializer<E, C, B> {
    public CollectionAdapter(ArrayCodec<E> elementCodec) {
        super(elementCodec, null);
    }

    @Override
    public Iterator<E> iterate(C collection) {
        return (Iterator<E>) collection.iterator();
    }

    @Override
    public int size(C collection) {
        return collection.size();
    }
}
