/*
 * Diff callback for lists mixing item types: it asks the TypeRegistry for the delegate of the old
 * item and forwards each comparison to that delegate when it also implements DiffItemCallback.
 * Items whose delegate doesn't compare are reported as different items with no change payload.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class DelegatingTypeComparator implements DiffItemCallback<Object> {
    public final TypeRegistry typeResolver;

    public DelegatingTypeComparator(TypeRegistry resolver) {
        typeResolver = resolver;
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        DiffItemCallback comparator = getComparatorForItem(oldItem);
        if (comparator == null) {
            return null;
        }
        return comparator.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        DiffItemCallback comparator = getComparatorForItem(oldItem);
        if (comparator == null) {
            return false;
        }
        return comparator.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        DiffItemCallback comparator = getComparatorForItem(oldItem);
        if (comparator == null) {
            return false;
        }
        // Old and new items served by different delegates are reported as changed before either
        // delegate is asked about contents.
        if (!Intrinsics.areEqual(comparator, typeResolver.adapterFor(newItem))) return false;

        return comparator.areContentsTheSame(oldItem, newItem);
    }

    /**
     * Yields null when the registry returns null or a delegate that does not implement
     * DiffItemCallback.
     */
    private DiffItemCallback getComparatorForItem(Object item) {
        DiffItemCallback comparator;
        ItemDelegate adapter = typeResolver.adapterFor(item);
        if (adapter instanceof DiffItemCallback) {
            comparator = (DiffItemCallback) adapter;
        } else {
            comparator = null;
        }

        return comparator;
    }
}
