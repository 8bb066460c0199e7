package unnamed;

import java.util.List;

public final class SingletonLists {
    public static List asSingletonList(Object element) {
        // The raw List return type leaves element typing to the caller.
        return ListFactory.listOf(new Object[]{element});
    }
}
