/*
 * Wraps a single element in a one-element list by passing a one-item array to Kotlin's listOf.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SingletonLists {
    public static List asSingletonList(Object element) {
        return CollectionsKt.listOf(new Object[]{element});
    }
}
