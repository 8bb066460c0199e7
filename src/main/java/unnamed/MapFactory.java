/*
 * Creates a new empty HashMap with key and value types inferred by the caller.
 */
package unnamed;

import java.util.HashMap;

public final class MapFactory {
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
