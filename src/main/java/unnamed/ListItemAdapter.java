/*
 * Base RecyclerView adapter that links each item to a LoadRequest held in a cache and refreshes
 * the item's row when loading starts. startLoading finds the row with indexOf and calls
 * notifyItemChanged with the payloads, posting the update if a layout pass is running. Binding
 * with payloads goes to the AsyncBindingAdapter default, and binding without payloads does nothing
 * beyond a null check.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListItemAdapter<T, R, VH extends RecyclerView.ViewHolder> extends ColumnListAdapter<T, VH>
    implements AsyncBindingAdapter<T, R, VH>, LoadCallbacks<R> {
    /**
     * Returned by getLoaderFactory as it stands, including null if it was never set.
     */
    public Mapping<T, R> binder;

    public ListItemAdapter() {
        super(null, null, 3, null);
    }

    /**
     * Static bridge used by the posted Runnable in startLoading.
     */
    public static void postUpdate(ListItemAdapter $this, Object item, Object payload) {
        updateItem($this, item, payload);
    }

    public static final <T, R, VH extends RecyclerView.ViewHolder> void updateItem(ListItemAdapter<T, R, VH> $this, T item, Object payload) {
        int index = $this.indexOf(item);
        // An item that is no longer in the list gives a negative index and is ignored, so a late
        // load for a removed item changes nothing.
        if (index >= 0) {
            $this.notifyItemChanged(index, payload);
        }
    }

    /**
     * A position with no item gives null instead of throwing.
     */
    public LoadRequest<R> getStateAt(int i) {
        T x = getItemOrNull(i);
        if (x != null) {
            return getState(x);
        }
        return null;
    }

    public LoadRequest<R> getState(T t) {
        // The state is looked up in the cache by item, not by position.
        return getCache().get(t);
    }

    @Override // unnamed.AsyncBindingAdapter
    public void bindWithPayloads(VH holder, int position, T item, List<Object> payloads) {
        AsyncBindingAdapter.super.bindWithPayloads(holder, position, item, payloads);
    }

    @Override // unnamed.AsyncBindingAdapter
    public void bindPayloads(VH holder, T item, List<Object> payloads) {
        AsyncBindingAdapter.super.bindPayloads(holder, item, payloads);
    }

    @Override // unnamed.LoadCallbacks
    public void onLoading(LoadRequest<R> loadRequest, int i) {
        LoadCallbacks.super.onLoading(loadRequest, i);
    }

    @Override // unnamed.LoadCallbacks
    public void onLoadFailed(LoadRequest<R> loadRequest, int i, Throwable th) {
        LoadCallbacks.super.onLoadFailed(loadRequest, i, th);
    }

    @Override // unnamed.AsyncBindingAdapter
    public Mapping<T, R> getLoaderFactory() {
        return this.binder;
    }

    @Override // unnamed.AsyncBindingAdapter
    public void startLoading(T item, LoadRequest<R> loadRequest, Object payloads) {
        loadRequest.getClass();
        payloads.getClass();
        final RecyclerView recycler = getRecyclerView();
        RecyclerView recyclerView = recycler;
        // Without an attached RecyclerView no update is sent.
        if (recyclerView != null) {
            // Changes must not be dispatched while the RecyclerView is laying out
            if (recyclerView.isComputingLayout()) {
                // The posted runnable looks up the item's index again when it runs, so it uses the
                // list as it stands after the layout pass.
                recycler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ListItemAdapter.postUpdate(ListItemAdapter.this, item, payloads);
                    }
                });
            } else {
                updateItem(this, item, payloads);
            }
        }
    }

    @Override // unnamed.AsyncBindingAdapter
    public void onLoaded(LoadRequest<R> loadRequest, int i, R result) {
        AsyncBindingAdapter.super.onLoaded(loadRequest, i, result);
    }

    @Override // unnamed.ColumnListAdapter
    public final void bindItemWithPayload(VH holder, int position, T item, int typeId, List<Object> payloads) {
        holder.getClass();
        payloads.getClass();
        bindWithPayloads(holder, position, item, payloads);
    }

    @Override // unnamed.ColumnListAdapter
    public final void bindItem(VH holder, int position, T item, int typeId) {
        // Full binds are handled only by the payload path above.
        holder.getClass();
    }
}
