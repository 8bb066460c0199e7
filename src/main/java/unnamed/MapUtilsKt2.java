/*
 * Builds and combines maps from Pair3 entries and from other maps. New maps are sized with
 * MapsJvm.mapCapacity, filled through putAllArray or putAllPairs, and are mostly LinkedHashMaps,
 * so they keep insertion order. Some read-only results are reduced in size: an empty result
 * becomes the shared EmptyMap and a one-entry result becomes a single-entry map from MapsJvm. When
 * keys repeat, the later pair's value replaces the earlier one.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapUtilsKt2 extends MapsJvm {

    public static <K, V> Map<K, V> emptyMap() {
        // The single EmptyMap instance is returned for every K and V through an unchecked cast.
        return (Map<K, V>) EmptyMap.INSTANCE;
    }

    public static <K, V> HashMap<K, V> hashMapOf(Pair3<? extends K, ? extends V>... pairs) {
        // Capacity is based on the number of pairs, so duplicate keys only leave unused room.
        HashMap<K, V> map = new HashMap<>(MapsJvm.mapCapacity(pairs.length));
        putAllArray(map, pairs);
        return map;
    }

    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair3<? extends K, ? extends V>... pairs) {
        return putPairs(pairs, new LinkedHashMap<>(MapsJvm.mapCapacity(pairs.length)));
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M putPairs(Pair3<? extends K, ? extends V>[] pairs, M destination) {
        putAllArray(destination, pairs);
        return destination;
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        // Copying into a LinkedHashMap keeps the source map's iteration order.
        return new LinkedHashMap(map);
    }

    public static <K, V> Map<K, V> mapOf(Pair3<? extends K, ? extends V>... pairs) {
        // With zero pairs the shared empty map is returned instead of a new LinkedHashMap.
        if (pairs.length > 0) {
            return putPairs(pairs, new LinkedHashMap<>(MapsJvm.mapCapacity(pairs.length)));
        }
        return emptyMap();
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapUtilsKt.getOrFail(map, key);
    }

    public static <K, V> Map<K, V> plusPair(Map<? extends K, ? extends V> map, Pair3<? extends K, ? extends V> pair) {
        // For an empty map the result is a single-entry map holding only the pair, not a
        // LinkedHashMap.
        if (map.isEmpty()) {
            return MapsJvm.singletonMap(pair);
        }
        Map linkedHashMap = new LinkedHashMap(map);
        // If the key already exists it keeps its place in the iteration order and takes the pair's
        // value.
        linkedHashMap.put(pair.getFirstValue(), pair.getSecond());
        return linkedHashMap;
    }

    public static <K, V> Map<K, V> plusMap(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        Map result = new LinkedHashMap(map);
        // Where both maps have a key, the value from other wins.
        result.putAll(other);
        return result;
    }

    public static final <K, V> void putAllPairs(Map<? super K, ? super V> destination, Iterable<? extends Pair3<? extends K, ? extends V>> pairs) {
        for (Pair3<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.getFirst(), pair.getSecondValue());
        }
    }

    public static final <K, V> void putAllArray(Map<? super K, ? super V> destination, Pair3<? extends K, ? extends V>[] pairs) {
        for (Pair3<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.getFirst(), pair.getSecondValue());
        }
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair3<? extends K, ? extends V>> pairs) {
        // When the input is a Collection its size is known in advance: 0 gives the empty map, 1
        // gives a single-entry map, and larger sizes get a presized LinkedHashMap. Other iterables
        // are filled first and then reduced.
        if (pairs instanceof Collection) {
            switch (((Collection) pairs).size()) {
                case 0:
                    return emptyMap();
                case 1:
                    // A List is read with get(0), and other collections with their first iterator
                    // element.
                    return MapsJvm.singletonMap((Pair3) (pairs instanceof List ? ((List) pairs).get(0) : ((Collection) pairs).iterator().next()));
                default:
                    // This result is not reduced, so pairs (a,1) and (a,2) give a LinkedHashMap
                    // holding just a=2.
                    return toMapTo(pairs, new LinkedHashMap<>(MapsJvm.mapCapacity(((Collection) pairs).size())));
            }
        }
        return optimizeReadOnlyMap((Map<K, V>) toMapTo(pairs, new LinkedHashMap<>()));
    }

    public static <K, V> Map<K, V> minusKey(Map<? extends K, ? extends V> map, K key) {
        Map result = toMutableMap(map);
        // After the removal the copy may hold 0 or 1 entries, which optimizeReadOnlyMap then
        // reduces.
        result.remove(key);
        return optimizeReadOnlyMap((Map<K, V>) result);
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Iterable<? extends Pair3<? extends K, ? extends V>> pairs, M destination) {
        putAllPairs(destination, pairs);
        return destination;
    }

    public static <K, V> Map<K, V> mapOfPairs(Pair3<? extends K, ? extends V>... pairs) {
        // Unlike mapOf there is no shortcut for the empty case, so this always returns a new
        // LinkedHashMap, even for zero pairs.
        Map linkedHashMap = new LinkedHashMap(MapsJvm.mapCapacity(pairs.length));
        putAllArray(linkedHashMap, pairs);
        return linkedHashMap;
    }

    public static <K, V> Map<K, V> copyToMap(Map<? extends K, ? extends V> map) {
        switch (map.size()) {
            case 0:
                return emptyMap();
            case 1:
                return MapsJvm.toSingleEntryMap(map);
            default:
                return toMutableMap(map);
        }
    }

    /**
     * A map with two or more entries is returned as the same instance, not copied.
     */
    public static final <K, V> Map<K, V> optimizeReadOnlyMap(Map<K, ? extends V> map) {
        switch (map.size()) {
            case 0:
                return emptyMap();
            case 1:
                return MapsJvm.toSingleEntryMap(map);
            default:
                return (Map<K, V>) map;
        }
    }
}
