package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * A registry that maps view types to delegates and items to their delegates.
 */
public final class TypeRegistry implements Iterable<ItemDelegate<?, ?>>, KMappedMarker {
    /**
     * register only appends, so a delegate's view type is its index in this list.
     */
    public final List<ItemDelegate<?, ?>> entries = new ArrayList<>();

    /**
     * Searches for an item delegate that supports the specified item, or null if no such item exists.
     */
    public final ItemDelegate<?, ?> findEntry(Object item) {
        // The item must be non-null, since getClass is called on it.
        Class<?> itemClass = item.getClass();
        Iterator<ItemDelegate<?, ?>> iterator = this.entries.iterator();

        ItemDelegate<?, ?> element;
        // First match wins: the earliest registered delegate whose class is the item's class or a
        // supertype of it.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = iterator.next();
        } while (!element.getItemClass().isAssignableFrom(itemClass));

        return element;
    }

    public final ItemDelegate<?, ?> getEntry(int viewType) {
        // Throws IndexOutOfBoundsException for a view type that was never registered.
        return this.entries.get(viewType);
    }

    public final ItemDelegate<?, ?> getEntrySafe(int viewType) {
        return CollectionsKt.getOrNull(this.entries, viewType);
    }

    public final int register(ItemDelegate<?, ?> delegate) {
        int type = this.entries.size();
        this.entries.add(delegate);
        return type;
    }

    @Override
    public Iterator<ItemDelegate<?, ?>> iterator() {
        return this.entries.iterator();
    }
}
