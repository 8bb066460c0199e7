package unnamed;

/**
 * Items are matched by path only. Contents use the same rule, so an item whose path is unchanged
 * never counts as changed.
 */
public final class PathComparator implements DiffItemCallback<Object> {
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return DiffItemCallback.super.getChangePayload(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Objects that are not FileSource2 never match, not even themselves.
        return oldItem instanceof FileSource2 && newItem instanceof FileSource2
                ? Objects2.areEqual(((FileSource2) oldItem).getPath(), ((FileSource2) newItem).getPath())
                : false;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem instanceof FileSource2 && newItem instanceof FileSource2
                ? Objects2.areEqual(((FileSource2) oldItem).getPath(), ((FileSource2) newItem).getPath())
                : false;
    }
}
