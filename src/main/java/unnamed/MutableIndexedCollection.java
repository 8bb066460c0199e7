package unnamed;

import java.util.Collection;

/**
 * Every mutator, clear included, returns a boolean. Range methods take two int bounds.
 */
public interface MutableIndexedCollection<T> {
    boolean add(T obj);

    boolean addAllAt(int i, Collection<? extends T> collection);

    boolean addAllArray(T[] objArr);

    boolean addAt(T obj, int i);

    boolean clear();

    boolean clearRange(int i, int i2);

    boolean addAll(Collection<? extends T> collection);

    boolean removeAll(Collection<? extends T> collection);

    boolean removeAt(int i);

    boolean removeRange(int i, int i2);
}
