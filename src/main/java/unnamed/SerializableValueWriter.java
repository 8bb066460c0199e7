/*
 * Puts a Serializable value under a key and returns a writer.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableValueWriter<V extends Serializable> {
    SerializableValueWriter<V> put(String key, V value);
}
