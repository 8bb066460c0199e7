/*
 * Collects an element's part names into a set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SetUtils {
    /**
     * The names of the element's parts.
     */
    public static final Set<String> toStringSet(ParameterizedElement element) {
        // The set is sized to the part count up front. Duplicate names collapse, so the result can
        // hold fewer entries than getSize.
        Set<String> names = new HashSet<>(element.getSize());
        for (int i = 0; i < element.getSize(); i++) {
            names.add(element.getNameAt(i));
        }
        return names;
    }
}
