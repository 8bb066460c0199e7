/*
 * Index-keyed cache of LiveDataLoader pages held in a lazily created SelectionState. Pages are
 * created on demand by getPage, which get, setItem and updatePageLoading all go through, so
 * touching any index allocates its page. removePage cancels a page's loader before dropping it.
 * Subclasses supply the dispatcher and page loader, and may restrict canStore, which allows every
 * item by default.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class IndexedCache<T extends Item2> implements Cache3<T> {
    public final RemoteListWidget<T> source;
    public final T emptyItem;
    /**
     * Created lazily without synchronization, the first time getCache is called.
     */
    public final LazyValue cache$delegate;

    public abstract LoaderScope createDispatcher();

    public abstract Task2<Integer, T> createPageLoader();

    public boolean canStore(int index, T item) {
        return true;
    }

    public final T getEmptyItem() {
        return this.emptyItem;
    }

    public final void updatePageLoading(int index, boolean isLoading) {
        this.getPage(index).load(isLoading);
    }

    /**
     * A new page receives this cache and its index, so it can reach the source and loader.
     */
    public final LiveDataLoader<T> getPage(int index) {
        SelectionState<LiveDataLoader<T>> cache = this.getCache();
        Object page = cache.get(index);
        // Pages are created on first access
        if (page == null) {
            page = new LiveDataLoader<T>(this, index);
            ((SelectionState) cache).insert(index, page);
        }

        return (LiveDataLoader<T>)page;
    }

    public final void setItem(int index, T item) {
        this.getPage(index).setValue2(item);
    }

    public final RemoteListWidget<T> getSource() {
        return this.source;
    }

    public final void removePage(int index) {
        // The page is cancelled before removal so its pending load stops; the slot is removed even
        // when no page existed.
        LiveDataLoader page = (LiveDataLoader)this.getCache().get(index);
        if (page != null) {
            page.cancel();
        }

        this.getCache().removeAt(index);
    }

    public final SelectionState<LiveDataLoader<T>> getCache() {
        return (SelectionState<LiveDataLoader<T>>)this.cache$delegate.getValue();
    }

    @Override
    public T get(int index) {
        // Reading an index that was never used creates an empty page for it.
        return this.getPage(index).getValue();
    }

    public IndexedCache(RemoteListWidget<T> source, T emptyItem) {

        this.source = source;
        this.emptyItem = emptyItem;
        this.cache$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, IndexedCache::createCache);
    }

    public static SelectionState createCache() {
        return new SelectionState<>(0,1,null);
    }

    /**
     * Bridge for a default argument. Bit 2 of the mask means isLoading was omitted and defaults to
     * false; for example, mask 2 with true still passes false. A non-null marker is rejected
     * through Log2.
     */
    public static void updatePageLoading$default(IndexedCache cache, int index, boolean isLoading, int mask, Object marker) {
        if (marker != null) {
            Log2.throwUnsupported("Super calls with default arguments not supported in this target, function: load");
        } else {
            if ((mask & 2) != 0) {
                isLoading = false;
            }

            cache.updatePageLoading(index, isLoading);
        }
    }
}
