/*
 * Holds a map from string keys to JSON elements, storing JsonNull in place of null values. The
 * typed putters route through put, and equality and hashing delegate to the map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ConfigObject extends JsonElement {
    public final OrderedMap<String, JsonElement> map = new OrderedMap<>(false);

    public void put(String key, JsonElement value) {
        // Null is stored as JsonNull, so hasKey is true for a key put with null, and get returns
        // JsonNull for it rather than null.
        this.map.put(key, value == null ? JsonNull.INSTANCE : value);
    }

    public void putBoolean(String key, Boolean value) {
        put(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public void putString(String key, String value) {
        put(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public JsonElement get(String key) {
        return this.map.get((Object) key);
    }

    public ConfigObject getObject(String key) {
        // The cast throws ClassCastException when the key holds a non-object element; a missing
        // key returns null.
        return (ConfigObject) this.map.get((Object) key);
    }

    public boolean hasKey(String key) {
        return this.map.containsKey((Object) key);
    }

    public int size() {
        return this.map.size();
    }

    public JsonElement remove(String key) {
        return (JsonElement) this.map.remove((Object) key);
    }

    public Set<String> keys() {
        return this.map.keySet();
    }

    public Set<Map.Entry<String, JsonElement>> entries() {
        return this.map.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        return (other == this) || ((other instanceof ConfigObject) && ((ConfigObject) other).map.equals(this.map));
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }
}
