/*
 * Immutable map from String keys to MapEntry values, built from a flat array of alternating keys
 * and values with natural String ordering passed as the comparator. getEntryValue unwraps an
 * entry's value, giving null when the key is missing. The Builder gathers pairs, wrapping each
 * value with TextSource.of, and build() hands the array to fromArray. EMPTY is built from a
 * builder with no entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SortedEntryMap extends ImmutableArrayMap<String, MapEntry> implements AttributeMap {
    public static final AttributeMap EMPTY = new Builder().build();

    /**
     * data must alternate key then value, so its length is even.
     */
    public SortedEntryMap(Object[] data) {
        super(data, Comparator.naturalOrder());
    }

    @Override
    public String getEntryValue(String key) {
        MapEntry entry = this.get(key);
        return entry == null ? null : entry.getValue();
    }

    public static EntryMapBuilder builder() {
        return new Builder();
    }

    public static AttributeMap empty() {
        return EMPTY;
    }

    public static AttributeMap of(Object[] data) {
        return SortedEntryMap.fromArray(data);
    }

    /**
     * @param data Array of key, value pairs
     */
    public static AttributeMap fromArray(Object[] data) {
        return new SortedEntryMap(data);
    }


    public static class Builder implements EntryMapBuilder {
        public final List<Object> entries = new ArrayList<>();
        
        @Override
        public EntryMapBuilder put(String key, String val, EntryParams p) {
            // A put with any null argument is ignored as a whole, so keys and values stay paired.
            if (key != null && val != null && p != null) {
                entries.add(key);
                entries.add(TextSource.of(val, p));
            }
            return this;
        }
        
        @Override
        public AttributeMap build() {
            // For example, put("b", ...) then put("a", ...) yields the array [b, value, a, value]
            // before it reaches the map.
            return SortedEntryMap.of(entries.toArray());
        }

    }

}
