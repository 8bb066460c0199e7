package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Helpers that make read-only copies of maps and lists and create access-ordered LinkedHashMaps.
 * For zero or one element the copies use the shared empty or singleton collections. Larger inputs
 * are copied into a LinkedHashMap or ArrayList and wrapped as unmodifiable, so later changes to
 * the source do not show up in the copy.
 */
public final class CollectionUtilsKt {

    public static final <K, V> Map<K, V> unmodifiableCopyOfMap(Map<K, ? extends V> map) {
        int size = map.size();
        switch(size) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                // CollectionsKt.single is safe here because size 1 guarantees exactly one entry.
                Map.Entry single = CollectionsKt.single(map.entrySet());
                return (Map)Collections.singletonMap(
                        single.getKey(),
                        single.getValue()
                );
        }

        // The LinkedHashMap copy keeps the source's iteration order.
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static final <K, V> Map<K, V> newLruMap(int initialCapacity, float loadFactor) {
        // Passing true makes the map access-ordered: iteration runs from the least recently
        // accessed entry to the most recently accessed, which is the basis for LRU use.
        return new LinkedHashMap<>(
                initialCapacity, loadFactor, true );
    }

    /**
     * Bit 1 of flag resets the capacity to 0 and bit 2 resets the load factor to 0.75, so flag 3
     * with (16, 0.5) yields newLruMap(0, 0.75). bitMask is not read.
     */
    public static Map newLruMapWithDefaults(int initialCapacity, float  loadFactor, int flag, Object bitMask) {
        if ((flag & 1) != 0) {
            initialCapacity = 0;
        }

        if ((flag & 2) != 0) {
            loadFactor = 0.75F;
        }

        return newLruMap(initialCapacity, loadFactor);
    }

    public static final <T> List<T> unmodifiableCopyOfList(List<? extends T> list) {
        int size = list.size();
        switch(size) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return Collections.singletonList(CollectionsKt.first(list));
        }
        return Collections.unmodifiableList(new ArrayList<>(list));

    }
}
