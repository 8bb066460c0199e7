package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag callbacks that a list adapter hands to its SwipeSelectHelper: which rows move, where a
 * dragged row may drop, and the drag's start and end on a row.
 */
public interface SwipeTouchCallbacks {
    DelegatingListAdapter<?, ?> getAdapter();

    boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target);

    void onViewHolderSelected(RecyclerView.ViewHolder viewHolder, boolean isCurrentlyActive);

    /** Rows are dragged up and down. */
    default int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }

    /** Moves the dragged row from sel to target in the adapter's items. */
    default boolean canDropAt(RecyclerView rv, int sel, int target) {
        return moveItem(getAdapter(), sel, target);
    }

    /** A row that leaves the list while dragged ends its drag. */
    default void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        onViewHolderSelected(viewHolder, false);
    }

    private static <T> boolean moveItem(DelegatingListAdapter<T, ?> adapter, int from, int to) {
        if (from == to) {
            return false;
        }
        T item = adapter.get(from);
        return adapter.removeAt(from) && adapter.insertAt(item, to);
    }
}
