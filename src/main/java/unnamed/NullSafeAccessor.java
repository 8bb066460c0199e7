package unnamed;

import kotlin.reflect.KClass;

public final class NullSafeAccessor {
    /**
     * Returns the name from the KClass's getName, or null when the class is null.
     */
    public static final String getStringOrNull(KClass<?> converterType) {
        if (converterType != null) {
            return converterType.getName();
        }
        return null;
    }
}
