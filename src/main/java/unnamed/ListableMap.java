package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A map with string keys whose keys and values can be copied out as lists;
 * iterating it walks the keys.
 *
 * @param <T> value type
 */
public class ListableMap<T> extends HashMap<String, T> implements Iterable<String> {
    public List<T> valueList() {
        Collection<T> valueSet = values();
        // Returns a new list. Changing it does not change the map.
        return valueSet == null ? new ArrayList<>() : new ArrayList<>(valueSet);
    }

    public List<String> keyList() {
        Set<String> keySet = keySet();
        return keySet == null ? new ArrayList<>() : new ArrayList<>(keySet);
    }

    @Override
    public Iterator<String> iterator() {
        // Walks a snapshot of the keys. Changing the map during the loop does not affect the walk,
        // and remove() on this iterator only touches the copy.
        return keyList().iterator();
    }
}
