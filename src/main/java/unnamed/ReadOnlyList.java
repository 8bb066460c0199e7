/*
 * Read-only indexed sequence seen by Kotlin as a mapped collection type, with isNotEmpty derived
 * from isEmpty.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyList<T> extends Iterable<T>, KMappedMarker {
    T get(int index);

    int indexOf(T t);

    boolean isEmpty();

    default boolean isNotEmpty() {
        return !isEmpty();
    }

    T elementAt(int index);

    int size();
}
