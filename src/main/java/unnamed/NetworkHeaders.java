/*
 * Keeps header values as a map from lower-case name to a list of values, with a mutable Builder
 * for edits. A Builder starts empty or from a deep copy of an instance via toBuilder, lowercases
 * each name with Locale.ROOT in set, setAll and add, and build snapshots its state into read-only
 * lists in a new instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// Header values keyed by lower-case name.
public final class NetworkHeaders {
    public static final DefaultMarker Companion = new DefaultMarker(null);
    /**
     * Built from an empty builder, so its map has no entries.
     */
    public static final NetworkHeaders EMPTY = new Builder().build();

    public final Map<String, List<String>> data;

    /**
     * The map is kept as given, without copying or lowercasing keys, so get finds only entries
     * whose keys are already lower-case.
     */
    public NetworkHeaders(Map<String, ? extends List<String>> data) {
        this.data = (Map<String, List<String>>) (Map) data;
    }

    public NetworkHeaders(Map map, DefaultConstructorMarker marker) {
        this(map);
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Static accessor the Builder copy constructor uses to read another instance's map.
     */
    public static final Map getHeaders(NetworkHeaders networkHeaders) {
        return networkHeaders.data;
    }

    public final Map<String, List<String>> getData() {
        return data;
    }

    /**
     * For example, after add("Accept", "a") and add("ACCEPT", "b") the key "accept" holds [a, b],
     * so get("Accept") returns "b"; an unknown name or an empty list gives null.
     */
    public final String get(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        List<String> values = data.get(key);
        if (values != null) {
            return CollectionsKt.lastOrNull(values);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkHeaders)) {
            return false;
        }
        NetworkHeaders other = (NetworkHeaders) o;
        return Intrinsics.areEqual(data, other.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkHeaders(data=" + data + ")";
    }

    public static final class Builder {
        public final Map<String, List<String>> headers;

        /**
         * Each value list is copied into a new mutable list, so edits through this builder never
         * change the source instance.
         */
        public Builder(NetworkHeaders networkHeaders) {
            Map source = getHeaders(networkHeaders);
            Map copy = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                copy.put(entry.getKey(), CollectionsKt.toMutableList((Collection) entry.getValue()));
            }
            this.headers = copy;
        }

        public Builder() {
            this.headers = new LinkedHashMap<>();
        }

        public final Builder setAll(String name, List<String> values) {
            String key = name.toLowerCase(Locale.ROOT);
            this.headers.put(key, CollectionsKt.toMutableList(values));
            return this;
        }

        /**
         * Appends to the list for the lower-cased name, first creating and storing an empty list
         * when none exists.
         */
        public final Builder add(String name, String value) {
            String key = name.toLowerCase(Locale.ROOT);
            List<String> values = this.headers.get(key);
            if (values == null) {
                values = new ArrayList<>();
                this.headers.put(key, values);
            }
            values.add(value);
            return this;
        }

        /**
         * Copies each list with toList and the map with toMap, so later builder edits don't reach
         * the built instance and the builder can be reused.
         */
        public final NetworkHeaders build() {
            Map<String, List<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : this.headers.entrySet()) {
                copy.put(entry.getKey(), CollectionsKt.toList(entry.getValue()));
            }
            return new NetworkHeaders(MapsKt.toMap(copy), null);
        }

        /**
         * Replaces any earlier values for the name with a one-element list.
         */
        public final Builder set(String name, String value) {
            String key = name.toLowerCase(Locale.ROOT);
            this.headers.put(key, CollectionsKt.mutableListOf(new String[]{value}));
            return this;
        }
    }

    public static final class DefaultMarker {
        public DefaultMarker(DefaultConstructorMarker marker) {
            this();
        }

        public DefaultMarker() {
        }
    }

}
