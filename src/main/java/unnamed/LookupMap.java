package unnamed;

import java.util.Map;

/**
 * A map with an additional lookup method.
 * @param <K> Key type
 * @param <V> Value type
 */
public interface LookupMap<K, V> extends Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {
	/**
	 * Looks up the given key in the map.
	 *
	 * @param key The key to look up.
	 * @return The value found for the key.
	 */
	V lookup(K key);
}
