/*
 * Abstract entry-set base that screens out arguments that are not Map.Entry before passing
 * membership and removal checks to subclass hooks.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetView<E extends Map.Entry<? extends K, ? extends V>, K, V> extends kotlin.collections.AbstractMutableSet<E> {

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object element) {
        // Anything that is not a Map.Entry returns false without reaching matchesEntry; the cast
        // to E is unchecked.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return containsEntry((E) ((Map.Entry) element));
    }

    public final boolean containsEntry(E element) {
        return matchesEntry(element);
    }

    public abstract boolean matchesEntry(Map.Entry<? extends K, ? extends V> entry);

    @Override
    public final boolean remove(Object element) {
        // Same guard as contains, so removeEntry only ever receives Map.Entry objects.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) element);
    }

    public abstract boolean removeEntry(Map.Entry<?, ?> entry);
}
