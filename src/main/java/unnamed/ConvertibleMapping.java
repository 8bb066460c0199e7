package unnamed;

import kotlin.reflect.KProperty;

/**
 * Combines MutableLens and KProperty without adding any members of its own.
 */
public interface ConvertibleMapping<T, V> extends MutableLens<T, V>, ObjectArrayType {
}
