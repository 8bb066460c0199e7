package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    /**
     * Delegates to ElementSets.toSet with no further handling of the element.
     */
    public static final Set<String> toStringSet(ParameterizedElement element) {
        return SetsKt.setOf(element);
    }
}
