package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter delegate that binds items together with the state of their async operations.
 */
public abstract class CachedRecyclerAdapter<T, R, VH extends RecyclerView.ViewHolder>
        extends ItemDelegate<T, VH>
        implements AdapterDelegate<T, R, VH> {

    /**
     * Writer for cached operation results; getCache returns it as is.
     */
    public CacheWriter<T, R> cache;


    /**
     * Final so subclasses cannot bind here and bypass the payload-aware path through bindItem.
     */
    @Override
    public final void bindViewHolder(VH holder, int position, T item) {
        // intentionally empty, binding goes through bindViewHolderWithList
    }

    /**
     * The only binding entry point; the payload list goes to bindItem unchanged.
     */
    @Override
    public void bindViewHolderWithList(VH holder, int i, T item, List<Object> payloads) {
        bindItem(holder, i, item, payloads);
    }

    @Override
    public void bindItem(VH holder, int position, T item, List<Object> payloads) {
        AdapterDelegate.super.bindItem(holder, position, item, payloads);
    }

    /* -- Adapter implementation - */
    @Override
    public CacheWriter<T, R> getCache() {
        return cache;
    }

    @Override
    public void bindPayloads(VH holder, T item, List<Object> payloads) {
        AdapterDelegate.super.bindPayloads(holder, item, payloads);
    }

    @Override
    public void onOperationFailed(AsyncOperation<R> operation, int index, Throwable error) {
        AdapterDelegate.super.onOperationFailed(operation, index, error);
    }

    @Override
    public void onOperationStarted(AsyncOperation<R> operation, int index) {
        AdapterDelegate.super.onOperationStarted(operation, index);
    }

    @Override
    public void onOperationCompleted(AsyncOperation<R> operation, int index, R result) {
        AdapterDelegate.super.onOperationCompleted(operation, index, result);
    }

    /**
     * The item itself is the key into getStates().
     */
    public AsyncOperation<R> getStateOf(T item) {
        return getStates().get(item);
    }


    /* -- Internal functions - */

    /**
     * Finds the given item in the items list and notifies the adapter about item update in the
     * specified position. Does nothing if the item wasn't found.
     *
     * @param <R> the result type of async operation
     * @param self the adapter holding the item
     * @param item the item for which to perform a partial rebind
     * @param extra the payload passed with the change notification
     */
    public static final <T, R, VH extends RecyclerView.ViewHolder> void notifyItemUpdated(
            CachedRecyclerAdapter<T, R, VH> self, T item, Object extra) {

        // A negative index means the item is no longer in the list, so nothing is notified.
        int position = self.indexOfItem(item);

        if (position >= 0) {
            self.getItemList().notifyItemChanged(position, extra);
        }
    }

    // for Java caller
    public static void notifyItemUpdatedLater(CachedRecyclerAdapter self, Object o, Object bindingView) {
        // Raw-typed bridge; the runnable posted by updateItem calls this.
        notifyItemUpdated(self, o, bindingView);
    }

    @Override
    public void updateItem(T item,
                           AsyncOperation<R> operation,
                           Object bindingView) {

        // Without an attached RecyclerView the update is dropped, not queued.
        RecyclerView recyclerView = getItemList().getRecyclerView();

        if (recyclerView == null) { // no recycler view attached
            return;
        }

        // While the RecyclerView computes its layout the notification is posted for later.
        if (recyclerView.isComputingLayout()) {
            // RecyclerView throws IllegalStateException if notified while computing a layout. The
            // posted task looks the position up again, so a move or removal in the meantime is
            // respected.
            recyclerView.post(() -> notifyItemUpdatedLater(this, item, bindingView));
        } else {
            notifyItemUpdated(this, item, bindingView);
        }
    }

    /**
     * Callers treat any negative value as not found.
     */
    public int indexOfItem(T item) {
        return getItemList().indexOf(item);
    }
}
