/*
 * Looks up named values in a context; getAll defaults to the single get result, or yields nothing
 * when it is null.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public interface ValueResolver2<C> {
    public String get(C context, String name);
    public default Iterator<String> getAll(C context, String name) {
        String value = get(context, name);
        return value == null ? Collections.emptyIterator() : Collections.singleton(value).iterator();
    }
}
