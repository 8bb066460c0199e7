/*
 * Default drag-and-swipe policy for a RecyclerView: every holder gets the same movement flags,
 * every drop target is accepted, and canFling records a range on the delegate adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollPolicy {
    DelegatingListAdapter<?, ?> getDelegate();

    default int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returns 3 for every holder, whatever its position or type.
        return 3;
    }

    default void onDetached(RecyclerView.ViewHolder viewHolder, boolean z) {
    }

    default boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    default boolean canFling(RecyclerView view, int start, int count) {
        // Side effect: the delegate's range is set before true is returned, so each call updates
        // it.
        getDelegate().setRange(start, count);
        return true;
    }

    default void onItemReleased(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Shared constant pointing to the single Companion instance.
     */
    Companion INSTANCE = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
