/*
 * Helpers that make read-only copies of maps and lists, choosing an empty, singleton or full-copy
 * form by size. Also a factory for access-ordered LinkedHashMaps, plus a variant that fills in
 * defaults from a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class CollectionCopies {
    /**
     * Size 0 gives MapUtilsKt2's empty map and size 1 a singleton of the first entry. Larger maps
     * get a LinkedHashMap copy, so insertion order is kept and later changes to the source do not
     * show through.
     */
    public static final <K, V> Map<K, V> copyUnmodifiableMap(Map<K, ? extends V> map) {
        int size = map.size();
        if (size == 0) {
            return MapUtilsKt2.emptyMap();
        }
        if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap(map));
        }
        Map.Entry entry = (Map.Entry) CollectionsKt.first(map.entrySet());
        return Collections.singletonMap((K) entry.getKey(), (V) entry.getValue());
    }

    /**
     * The true flag makes iteration follow access order, least recently accessed entry first,
     * instead of insertion order.
     */
    public static final <K, V> Map<K, V> createAccessOrderMap(int initialCapacity, float loadFactor) {
        return new LinkedHashMap(initialCapacity, loadFactor, true);
    }

    /**
     * Bit 1 of mask replaces initialCapacity with 0 and bit 2 replaces loadFactor with 0.75; e.g.
     * mask 3 turns any arguments into createAccessOrderMap(0, 0.75f).
     */
    public static Map createAccessOrderMap_default(int initialCapacity, float loadFactor, int mask, Object handler) {
        if ((mask & 1) != 0) {
            initialCapacity = 0;
        }
        if ((mask & 2) != 0) {
            loadFactor = 0.75f;
        }
        return createAccessOrderMap(initialCapacity, loadFactor);
    }

    /**
     * Uses the same size split as the map copy: an empty list, a singletonList of the only
     * element, or an ArrayList copy wrapped read-only.
     */
    public static final <T> List<T> copyUnmodifiableList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            return Lists.emptyList();
        }
        if (size != 1) {
            return Collections.unmodifiableList(new ArrayList(list));
        }
        return Collections.singletonList(CollectionsKt.single(list));
    }
}
