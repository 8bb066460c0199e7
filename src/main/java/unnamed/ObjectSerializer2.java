/*
 * Turns an object, read as the given Type, into a SerializedNode.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectSerializer2{
	SerializedNode serialize(Object data, Type dataType);
}
