/*
 * Converts ParameterizedElement values into collections. toSet gathers an element's names into a
 * set, and toArray turns a list that may be null into an array, falling back to one shared empty
 * array.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterizedElements {

    @NotNull
    public static final ParameterizedElement[] EMPTY = new ParameterizedElement[0];

    @NotNull
    public static final Set<String> toSet(@NotNull ParameterizedElement element) {
        // CachedNames elements return their getNames result directly and skip the copy loop.
        if (element instanceof CachedNames) {
            return ((CachedNames) element).getNames();
        }
        // Sized from getSize, but duplicate names collapse, so the set can be smaller: names a, b,
        // a give a set of two.
        Set<String> names = new HashSet<String>(element.getSize());

        int index = 0;
        for (int size = element.getSize(); index < size; index++) {
            String it = element.getNameAt(index);
            names.add(it);
        }

        return names;
    }

    @NotNull
    public static final ParameterizedElement[] toArray(@Nullable List<? extends ParameterizedElement> list) {
        // Null and empty lists both end up returning EMPTY, so callers never get null and no new
        // empty array is made.
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            ParameterizedElement[] array = list.toArray(new ParameterizedElement[0]);
            if (array != null) {
                return array;
            }
        }
        return EMPTY;
    }
}
