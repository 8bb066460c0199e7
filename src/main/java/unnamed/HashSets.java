/*
 * Creates an empty mutable HashSet for the caller's element type.
 */
package unnamed;

import java.util.HashSet;

public final class HashSets {

    public static <E> HashSet<E> newHashSet() {
        return new HashSet<>();
    }
}
