/*
 * Contract for turning a JsonSource into a value of a caller-chosen reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Deserializer {

    public abstract <T> T fromJson(final JsonSource input, final Type targetType);
}
