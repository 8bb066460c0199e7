package unnamed;

import android.view.View;

/**
 * Hears a scrolling view's state changes and scroll steps (DelegatingScrollListener forwards a
 * RecyclerView's to it). Both do nothing unless an implementer overrides them.
 */
public interface ScrollCallback {
    default void onScrollStateChanged(View view, int newState) {
    }

    default void onScrolled(View view, int dx, int dy) {
    }
}
