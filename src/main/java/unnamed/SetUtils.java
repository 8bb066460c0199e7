package unnamed;

import java.util.Set;

public final class SetUtils {
    /**
     * Delegates to ElementSets.toSet with no further handling of the element.
     */
    public static final Set<String> toStringSet(ParameterizedElement element) {
        return ElementSets.toSet(element);
    }
}
