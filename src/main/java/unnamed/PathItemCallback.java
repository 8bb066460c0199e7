package unnamed;

/**
 * The file selection list's item rule (the .java PathComparator: the .kt PathComparator, another
 * type under that name, sorts paths). Items are matched by path only. Contents use the same rule, so an item whose path is unchanged
 * never counts as changed.
 */
public final class PathItemCallback implements DiffItemCallback<Object> {
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return DiffItemCallback.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Objects that are not FileSelection never match, not even themselves.
        return oldItem instanceof FileSelection && newItem instanceof FileSelection
                ? Objects2.areEqual(((FileSelection) oldItem).getPath(), ((FileSelection) newItem).getPath())
                : false;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem instanceof FileSelection && newItem instanceof FileSelection
                ? Objects2.areEqual(((FileSelection) oldItem).getPath(), ((FileSelection) newItem).getPath())
                : false;
    }
}
