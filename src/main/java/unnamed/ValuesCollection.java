/*
 * Live view of a y45 map's values. Reads, clear and single remove go straight to the map, so
 * changes show on both sides. add and addAll throw UnsupportedOperationException. removeAll and
 * retainAll call the map's super__2 first and then use the s2 base implementation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection<V> extends s2<V> implements Collection<V>, vi4 {
    public final y45<?, V> map;

    public ValuesCollection(y45<?, V> map) {
        super();
        this.map = map;
    }

    @Override
    public boolean add(V element) {
        // A value alone cannot be added, because the map would need a key for it.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public int for__4() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return this.map.i();
    }

    @Override
    public boolean remove(Object element) {
        // The element is cast to V without a check and passed to the map's g.
        return this.map.g((V) element);
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        elements.getClass();
        // Called before the base removeAll walks the elements; retainAll below makes the same call
        // first.
        this.map.super__2();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        elements.getClass();
        this.map.super__2();
        return super.retainAll(elements);
    }
}
