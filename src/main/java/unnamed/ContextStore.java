/*
 * Keeps typed values in a HashMap keyed by StoreKey and casts each back to the key's type on read.
 * Storing null deletes the key, so getOrDefault then returns defaultValue, just as for a key never
 * set.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ContextStore implements KeyValueStore2 {

    public final Map<StoreKey<?>, Object> values = new HashMap<StoreKey<?>, Object>(3);

    @Override
    public <T> T getValue(StoreKey<T> key) {
        return (T) this.values.get(key);
    }

    @Override
    public <T> T getOrDefault(StoreKey<T> key, T defaultValue) {
        Object value = this.values.get(key);

        return value != null ? (T) value : defaultValue;
    }

    @Override
    public <T> void setValue(StoreKey<T> key, T value) {
        var values = this.values;

        // A null value removes the entry
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
