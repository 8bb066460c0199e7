/*
 * Reads the pool size once, at class load, by parsing a system property as an integer, and exposes
 * the value through getPoolSize.
 */
package unnamed;

import kotlin.Result;
import kotlin.text.StringsKt;

public final class PoolSizeConfig {
    public static final int poolSize;
    // Falls back to 2097152 when the property is missing, not a number or unreadable
    static {
        Object defaultFallback = null;
        Object property_fallback_used = null;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            property_fallback_used = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable e) {
            // If the wrapped value is a Result.Failure, the check below turns it into null, which
            // leads to the default.
            property_fallback_used = ExceptionWrapper.wrapException(e);
        }
        if ((property_fallback_used instanceof Result.Failure)) {
            property_fallback_used = defaultFallback;
        }
        // A property of "abc" parses to null and gives 2097152. A property of "1024" gives 1024.
        Integer size = (Integer) property_fallback_used;
        poolSize = size != null ? size.intValue() : 2097152;
    }

    public static final int getPoolSize() {
        return poolSize;
    }
}
