/*
 * Links a column list adapter to a cache of asynchronous loads. Each item's load is found in
 * getOperations() using the item itself as the key. When a load delivers, updateCachedItem writes
 * the resource into that item's current position. Most binding and callback methods forward to the
 * CacheItemBinder defaults, and bindItem is the path that reaches the cache-aware bindItemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter whose items load their resources through a cache; an item is
 * refreshed once its resource has been loaded.
 */
public abstract class CachedRecyclerAdapter2<T, R, VH extends RecyclerView.ViewHolder> extends ColumnListAdapter<T, VH> implements CacheItemBinder<T, R, VH> {
    public CacheWriter<T, R> cache;
    
    public static final <T, R, VH extends RecyclerView.ViewHolder> void updateItem(final CachedRecyclerAdapter2<T, R, VH> adapter, T t, Object resource) {
        // The index is looked up when the resource arrives, not when the load starts. An item that
        // has moved still gets the right slot.
        final int it = adapter.indexOf(t);
        // A negative index means the item is no longer in the list, so the resource is dropped.
        if (it < 0) {
            return;
        }
        adapter.set(it, resource);
    }
    
    public static void postUpdateItem(CachedRecyclerAdapter2 adapter, Object item, Object resource) {
        updateItem(adapter, item, resource);
    }

    public AsyncOperation<R> getEntryAt(int position) {
        final T tempEntry;
        // A position with no item returns null without consulting the cache.
        if ((tempEntry = getItem(position)) != null) {
            return this.getCachedItem(tempEntry);
        }
        return null;
    }
    
    public AsyncOperation<R> getCachedItem(T param) {
        return this.getOperations().get(param);
    }
    
    @Override
    public void bindItemView(VH holder, int position, T param, List<Object> payload) {
        CacheItemBinder.super.bindItemView(holder, position, param, payload);
    }
    
    @Override
    public void onError(AsyncOperation<R> op, int position, Throwable e) {
        CacheItemBinder.super.onError(op, position, e);
    }
    
    @Override
    public void onStart(AsyncOperation<R> op, int position) {
        CacheItemBinder.super.onStart(op, position);
    }
    
    @Override
    public CacheWriter<T, R> getCache() {
        return this.cache;
    }
    
    @Override
    public void bindPayload(VH holder, T param, List<Object> payload) {
        CacheItemBinder.super.bindPayload(holder, param, payload);
    }
    
    @Override
    public final void bindViewHolder(VH holder, int position, T param, int payload) {
        // Only checks that holder is non-null. Actual binding happens in bindItem.
        holder.getClass();
    }
    
    @Override
    public final void bindItem(VH holder, int position, T param, int itemViewType, List<Object> payload) {
        holder.getClass();
        payload.getClass();
        // The payload list must be non-null, as checked above, before it is handed to the cache
        // binder.
        bindItemView(holder, position, param, payload);
    }

    @Override
    public void updateCachedItem(final T item, AsyncOperation<R> entry, Object resource) {
        entry.getClass();
        resource.getClass();
        final RecyclerView rv = getRecyclerView();
        // With no attached RecyclerView the resource is not stored anywhere.
        if (rv == null) {
            return;
        } else if (rv.isComputingLayout()) {
            // RecyclerView does not allow adapter changes while it computes a layout, so the
            // update is posted to run afterwards. Posting also looks the item up again at that
            // later time.
            rv.post(() -> postUpdateItem(this, item, resource));
        } else {
            updateItem(this, item, resource);
        }
    }
    
    @Override
    public void onCacheItem(AsyncOperation<R> entry, int position, R resource) {
        CacheItemBinder.super.onCacheItem(entry, position, resource);
    }
    
    
    public CachedRecyclerAdapter2() {
        super(null, null, 3, null);
    }
}
