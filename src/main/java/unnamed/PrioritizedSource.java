/*
 * Describes a source by its factory, its type and a priority that defaults to zero.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface PrioritizedSource<T> {
    SuspendingSource.Factory<T> factory();
    KClass<T> type();
    default int priority() {
        return 0;
    }
}
