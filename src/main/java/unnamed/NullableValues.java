/*
 * Returns a KClass's getString result, or null for a null class.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class NullableValues {

    public static final String valueOrNull(KClass<?> value) {
        return value != null ? value.getString() : null;
    }
}
