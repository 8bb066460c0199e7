/*
 * Returns the value for a key, letting an ExtendedMap decide through getOrFallback. For other
 * maps, a null value is returned only if the key is present, and a missing key throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtilsKt {
    public static final <K, V> V getValue(final Map<K, ? extends V> map,
                                           final K key) {
        if (map instanceof ExtendedMap) {
            return ((ExtendedMap<K, V>) map).getOrFallback(key);
        }
        final V value = map.get(key);
        if (value == null &&!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
