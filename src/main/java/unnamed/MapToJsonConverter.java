/*
 * Converts a map of string lists into a JSON array, following the map's iteration order; a null
 * map gives an empty array.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class MapToJsonConverter {

    // Each entry becomes a [key, values] pair
    public static final JSONArray toJsonArray(Map<String, ? extends List<String>> map) {
        if (map != null) {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                // For example {a=[x, y]} adds ["a",["x","y"]], since org.json wraps the inner list
                // as a nested array.
                array = array.put(new JSONArray(kotlin.collections.CollectionsKt.listOf(new Object[]{key, value})));
            }
            return array;
        }

        return new JSONArray();
    }
}
