/*
 * Presents the entries of an EntryMap as a set view. Size, lookup, iteration, removal and clearing
 * all delegate to the backing map, so changes made through the view act on the map. Adding entries
 * through the view is not supported.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final 
class EntrySetView2<K, V> extends EntrySetView<Map.Entry<K, V>, K, V> 
{
public final EntryMap<K, V> map;

public EntrySetView2(EntryMap<K, V> map) {
    super();
    this.map = map;
}

@Override
public boolean removeEntry(Map.Entry<?, ?> in) {
    return this.map.removeEntry(in);
}

/**
 * Entries can only enter through the map itself, so both add methods throw
 * UnsupportedOperationException.
 */
@Override
public boolean add(Map.Entry<K, V> e) {
    throw new UnsupportedOperationException();
}

@Override
public boolean addAll(Collection<? extends Map.Entry<K, V>> elements) {
    throw new UnsupportedOperationException();
}

@Override
public void clear() {
    this.map.clear();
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
public boolean matchesEntry(Map.Entry<? extends K, ? extends V> in) {
    return this.map.contains(in);
}

@Override
public Iterator<Map.Entry<K, V>> iterator() {
    return this.map.entryIterator();
}

@Override
public boolean removeAll(Collection<?> elements) {
    // The map is invalidated before the inherited bulk removal runs; retainAll keeps the same
    // order.
    this.map.invalidate();
    return super.removeAll(elements);
}

@Override
public boolean containsAll(Collection<?> elements) {
    return this.map.containsAll(elements);
}

@Override
public boolean retainAll(Collection<?> elements) {
    this.map.invalidate();
    return super.retainAll(elements);
}
}
