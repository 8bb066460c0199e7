/*
 * Contract that turns a value of type T into a SerializedElement, given its declared Type and a
 * context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeSerializer<T> {
    SerializedElement serialize(T src, Type typeOfSrc, ObjectSerializer2 context);
}
