/*
 * Diff callback that treats two entries as the same item, and as having the same contents, exactly
 * when both are Pathable and their paths are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback that compares path items by their path.
 */
public final class PathItemComparator implements DiffCallback<Object>
{

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem)
    {
        if (oldItem instanceof Pathable && newItem instanceof Pathable)
        {
            return Intrinsics.areEqual(((Pathable) oldItem).getPath(), ((Pathable) newItem).getPath());
        }
        // An entry that is not Pathable, null included, never matches anything, so it is always
        // reported as different.
        return false;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem)
    {
        if (oldItem instanceof Pathable && newItem instanceof Pathable)
        {
            // Contents use the same path test, so a change to anything other than the path goes
            // undetected.
            return Intrinsics.areEqual(((Pathable) oldItem).getPath(), ((Pathable) newItem).getPath());
        }
        return false;
    }
}
