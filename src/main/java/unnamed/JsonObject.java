/*
 * Keeps JSON members in a LinkedMap keyed by property name. put and both addProperty overloads
 * replace a null value with JsonNull.INSTANCE, so these paths never store Java null. Equality and
 * hashing delegate to the member map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
    public final LinkedMap<String, JsonElement> members;

    public JsonObject() {
        this.members = new LinkedMap<>(false);
    }

    public void put(String property, JsonElement value) {
        this.members.put(property, value == null ? JsonNull.INSTANCE : value);
    }

    public boolean equals(Object other) {
        return (other == this || ((other instanceof JsonObject) && ((JsonObject) other).members.equals(members)));
    }

    public int hashCode() {
        return members.hashCode();
    }

    public Set<Map.Entry<String, JsonElement>> entries() {
        return members.entrySet();
    }

    public JsonElement get(String memberName) {
        return members.get(memberName);
    }

    public JsonObject getObject(String memberName) {
        // The cast is unchecked, so a member that is present but not a JsonObject throws
        // ClassCastException.
        return (JsonObject) members.get(memberName);
    }

    public boolean has(String memberName) {
        return members.containsKey(memberName);
    }

    public int size() {
        return members.size();
    }

    public Set<String> keys() {
        return members.keySet();
    }

    public void addProperty(String property, Boolean value) {
        // A null Boolean becomes JsonNull here, before any LiteralValue is built.
        put(property, value == null ? JsonNull.INSTANCE : new LiteralValue(value));
    }

    public JsonElement remove(String property) {
        return members.remove(property);
    }

    public void addProperty(String property, String value) {
        put(property, value == null ? JsonNull.INSTANCE : new LiteralValue(value));
    }
}
