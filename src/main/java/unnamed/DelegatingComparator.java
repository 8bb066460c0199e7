/*
 * Diffs a list of mixed items by passing each comparison to the delegate that the TypeRegistry
 * picks for the old item, but only if that delegate is also a DiffCallback. Both checks answer
 * false when there is no such callback or when the new item maps to a different delegate.
 */
package unnamed;

import java.util.Objects;

public class DelegatingComparator implements DiffCallback<Object> {
    public final TypeRegistry registry;

    public DelegatingComparator(TypeRegistry registry) {
        this.registry = registry;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // findEntry returns the first registered delegate whose item class accepts the item, so
        // the order of registration decides which callback is used.
        ItemDelegate<?, ?> entry = registry.findEntry(oldItem);
        DiffCallback<Object> callback = entry instanceof DiffCallback ? (DiffCallback<Object>) entry : null;
        if (callback == null) {
            return false;
        }
        // Items handled by different delegates are different items.
        if (!Objects.equals(callback, registry.findEntry(newItem))) {
            return false;
        }

        return callback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ItemDelegate<?, ?> entry = registry.findEntry(oldItem);
        DiffCallback<Object> callback = entry instanceof DiffCallback ? (DiffCallback<Object>) entry : null;
        if (callback == null) {
            return false;
        }

        if (!Objects.equals(callback, registry.findEntry(newItem))) {
            return false;
        }

        return callback.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        ItemDelegate<?, ?> entry = registry.findEntry(oldItem);
        DiffCallback<Object> callback = entry instanceof DiffCallback ? (DiffCallback<Object>) entry : null;
        if (callback == null) {
            return null;
        }

        // Unlike the two checks above, this does not check that newItem maps to the same delegate
        // before asking for a payload.
        return callback.getChangePayload(oldItem, newItem);
    }
}
