package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards every RecyclerView scroll-state change and scroll delta to each listener in its list,
 * in the order they were added, after calling the base class.
 */
public final class CompositeScrollListener extends RecyclerView.OnScrollListener {
    /**
     * add does not check for duplicates, so a listener added twice is called twice per event.
     */
    public final List<RecyclerView.OnScrollListener> listeners = new ArrayList<>();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        // getClass() throws NullPointerException on a null RecyclerView before any listener is
        // called.
        recyclerView.getClass();
        super.onScrollStateChanged(recyclerView, scrollState);
        // ArrayList's fail-fast iterator throws ConcurrentModificationException if a listener adds
        // to this list during dispatch.
        Iterator iterator = this.listeners.iterator();

        RecyclerView.OnScrollListener scrollListener;
        // Call onScrollStateChanged on all
        while(iterator.hasNext()) {
            scrollListener = (RecyclerView.OnScrollListener) iterator.next();
            scrollListener.onScrollStateChanged(recyclerView, scrollState);
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        recyclerView.getClass();
        super.onScrolled(recyclerView, dx, dy);
        Iterator iterator = this.listeners.iterator();

        RecyclerView.OnScrollListener scrollListener;
        // Call onScrolled on all
        while(iterator.hasNext()) {
            scrollListener = (RecyclerView.OnScrollListener) iterator.next();
            scrollListener.onScrolled(recyclerView, dx, dy);
        }

    }

    public final boolean addListener(RecyclerView.OnScrollListener listener) {
        // Rejects null here so that it cannot fail later, in the middle of a dispatch.
        listener.getClass();
        return this.listeners.add(listener);
    }
}
