/*
 * A Map that Kotlin treats as its read-only Map type, with an added getOrFallback lookup by key.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {
    V getOrFallback(K key);
}
