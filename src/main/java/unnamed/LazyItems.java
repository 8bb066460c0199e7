/*
 * Holds a list of session components that is built once, on the first getItems call, from the
 * subclass's createItems.
 */
package unnamed;

import java.util.List;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyItems {
    /**
     * NONE mode uses no synchronization, so concurrent first access is not guarded.
     */
    public final kotlin.Lazy lazyItems = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> loadItems(this));

    public static List loadItems(LazyItems defaultFactory) {
        List<SessionComponent> list = defaultFactory.createItems();
        if (!list.isEmpty()) {
            return list;
        }
        // An empty list fails the check rather than being cached.
        StateErrors.fail("Check failed.");
        return null;
    }

    public final List<SessionComponent> getItems() {
        return (List<SessionComponent>) this.lazyItems.getValue();
    }

    public abstract List<SessionComponent> createItems();
}
