/*
 * Ordered JSON array element backed by an ArrayList. The add methods store a Java null as
 * JsonNull, so the list never holds null. Iteration, equality and hashing all go through the list,
 * and asText works only for a one-element array by delegating to getSingleElement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> items;

    public JsonArray() {
        this.items = new ArrayList<>();
    }

    @Override
    public String asText() {
        return this.getSingleElement().asText();
    }

    public void addElement(JsonElement jsonElement) {
        if (jsonElement == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        this.items.add(jsonElement);
    }

    @Override
    public boolean equals(Object o) {
        // Two arrays are equal when their lists hold equal elements in the same order.
        return o == this || o instanceof JsonArray && ((JsonArray)o).items.equals(this.items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        return this.items.iterator();
    }

    public void addString(String string) {
        ArrayList<JsonElement> elements = this.items;
        elements.add((string == null ? JsonNull.INSTANCE : new LiteralValue(string)));
    }

    /**
     * For any size other than 1 the size goes to Preconditions3.fail; the null return is reached
     * only if that call returns.
     */
    public final JsonElement getSingleElement() {
        int size = this.items.size();
        if (size == 1) {
            return (JsonElement)this.items.get(0);
        }
        Preconditions3.fail("Array must have size 1, but has size ", size);
        return null;
    }
}
