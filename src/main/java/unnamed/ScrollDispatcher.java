/*
 * Adapts NestedScrollView scroll callbacks into per-event deltas passed to a TouchTrigger; for
 * example, scrollY going from 100 to 140 forwards a dy of 40 with a dx of 0.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class ScrollDispatcher implements NestedScrollView.OnScrollChangeListener {
    public final TouchTrigger delegate;

    public ScrollDispatcher(TouchTrigger delegate) {
        this.delegate = delegate;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Forwards the scroll delta (new position minus old position).
        this.delegate.onScroll(scrollX - oldScrollX, scrollY - oldScrollY);
    }
}
