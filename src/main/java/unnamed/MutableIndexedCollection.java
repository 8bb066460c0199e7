/*
 * Declares mutating operations for an indexed collection, addressed by element, index, index range
 * or element batch, with each operation reporting its outcome as a boolean.
 */
package unnamed;

import java.util.Collection;

public interface MutableIndexedCollection<T> {
    boolean add(T item);

    boolean addAllAt(int index, Collection<? extends T> collection);

    boolean addAllArray(T[] items);

    boolean addAt(T item, int index);

    boolean clear();

    boolean clearRange(int fromIndex, int toIndex);

    boolean addAll(Collection<? extends T> collection);

    boolean removeAll(Collection<? extends T> collection);

    boolean removeAt(int index);

    boolean removeRange(int start, int count);
}
