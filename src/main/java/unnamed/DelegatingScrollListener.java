/*
 * Relays RecyclerView scroll events to a ScrollCallback. Each override runs the base class
 * handling first, then passes the same recycler view and the new state, or the dx and dy deltas,
 * to the callback unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DelegatingScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollCallback listener;

    public DelegatingScrollListener(ScrollCallback listener) {
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.listener.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.listener.onScrolled(recyclerView, dx, dy);
    }
}
