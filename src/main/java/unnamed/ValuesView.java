/*
 * Live view over a HashMapBuilder's values. Reads, iteration, clear and removal go straight to the
 * map, so changes show through in both directions, while add and addAll always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesView<V> extends MutableCollectionBase<V> implements Collection<V>, ExtendedNode {
    public final HashMapBuilder<?, V> map;

    public ValuesView(HashMapBuilder<?, V> map) {
        super();
        map.getClass();
        this.map = map;
    }

    @Override
    public boolean add(V element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        // The null check runs first, so addAll(null) throws NullPointerException instead.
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
    public int getSize() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return this.map.valuesIterator();
    }

    @Override
    public boolean remove(Object value) {
        // Removal is delegated to the map's removeValue, which decides what a match removes.
        return this.map.removeValue((V) value);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        collection.getClass();
        // ensureMutable runs before the base class's bulk removal, so its check happens before any
        // element is removed; retainAll follows the same order.
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }
}
