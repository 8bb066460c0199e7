/*
 * Converts the content of a cg4 reader into a value of the given Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonParser4 {
    <T> T fromJson(cg4 reader, Type type);
}
