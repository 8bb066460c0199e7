/*
 * Contract for turning a parsed JsonTree into a T of the requested Type, with a Deserializer
 * passed along.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonTreeDeserializer<T> {
    T deserialize(JsonTree jsonTree, Type type, Deserializer deserializer);
}
