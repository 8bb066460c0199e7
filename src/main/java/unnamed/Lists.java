/*
 * Creates a new, empty, mutable ArrayList whose element type is inferred at the call site.
 */
package unnamed;

import java.util.ArrayList;

public final class Lists {
    public static <E> ArrayList<E> newList() {
        return new ArrayList<>();
    }
}
