/*
 * Declares list-style edits on elements of type T: appending, inserting or removing by index or
 * range, bulk adds from collections or arrays, and clearing, each reporting success as a boolean.
 */
package unnamed;

import java.util.Collection;

public interface CollectionEditor<T> {

    boolean addAll(Collection<? extends T> collection);

    boolean add(T t);

    boolean insertAt(T t, int index);

    boolean clear();

    boolean removeAt(int index);

    boolean removeRange(int start, int count);

    boolean addAllAt(int index, Collection<? extends T> collection);

    boolean removeAll2(Collection<? extends T> collection);

    boolean addArray(T[] tArr);

    boolean setRange(int fromIndex, int toIndex);
}
