/*
 * Live key view over a BuildableMap: lookups, size, iteration, clear and single removals go
 * straight to the map, so changes show in both. Adding through the view is unsupported, and bulk
 * removals call checkMutable on the map before running the inherited element-by-element logic.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet<E> extends CountedSet<E> implements Set<E>, Sized2 {
    public final BuildableMap<E, ?> backingMap;

    public MapKeySet(BuildableMap<E, ?> backingMap) {
        // getClass() acts as the null check, so a null map throws NullPointerException here.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public boolean add(E e) {
        // Always throws; keys can only enter through the backing map.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override
    public int size2() {
        return this.backingMap.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backingMap.keyIterator();
    }

    @Override
    public boolean remove(Object element) {
        return this.backingMap.removeKey((E) element);
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        elements.getClass();
        this.backingMap.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        elements.getClass();
        this.backingMap.checkMutable();
        return super.retainAll(elements);
    }
}
