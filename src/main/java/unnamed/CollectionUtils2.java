/*
 * Delegates conversion of a collection to an ArrayList to ListUtils3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils2 {
    public static final <T> ArrayList<T> toArrayList(Collection<?> collection) {
        return ListUtils3.toArrayList(collection);
    }
}
