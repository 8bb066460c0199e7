/*
 * Resolves a value of type V from a reader and a Kotlin property.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ValueResolver<T, V> {
    V resolve(T reader, KProperty<?> type);
}
