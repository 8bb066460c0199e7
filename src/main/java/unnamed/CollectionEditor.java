package unnamed;

import java.util.Collection;

/**
 * Editing operations on a collection of T; each one reports its outcome as a boolean.
 */
public interface CollectionEditor<T> {

    boolean addAll(Collection<? extends T> collection);

    boolean add(T t);

    boolean insertAt(T t, int i);

    boolean clear();

    boolean removeAt(int i);

    boolean removeRange(int i, int i2);

    boolean addAllAt(int i, Collection<? extends T> collection);

    boolean removeAll2(Collection<? extends T> collection);

    boolean addArray(T[] tArr);

    boolean setRange(int i, int i2);
}
