/*
 * RecyclerView scroll listener that forwards events to an optional Callback. onScrolled passes
 * scroll deltas. When lastDirection is set, onScrollStateChanged reports an edge once scrolling
 * stops at a side the list can't move past. lastDirection starts null, which disables edge reports
 * until enableDirectionTracking sets it to TRUE for vertical checks; FALSE checks horizontal
 * scrolling instead.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public Callback callback;
    /**
     * Null means no edge reporting; TRUE checks the vertical axis and FALSE the horizontal one.
     */
    public Boolean lastDirection;
    /**
     * When true, deltas are forwarded only while the user is dragging, not during flings or
     * programmatic scrolls.
     */
    public boolean nestedScrollingEnabled;

    public ScrollStateListener() {
        // Mask bit 0 is set, so the callback starts as null.
        this(null, 1, null);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        Boolean vertical = this.lastDirection;
        // When idle, report that the list can no longer scroll on one side
        if (vertical != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Direction 1 is down and -1 is up. Either one failing counts as an edge, including a
            // list too short to scroll at all.
            if (vertical && (!rv.canScrollVertically(1) || !rv.canScrollVertically(-1))) {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.onEdgeReached(vertical);
                }
            } else if (!vertical && (!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))) {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.onEdgeReached(vertical);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // A null callback simply drops the event.
        if (this.nestedScrollingEnabled && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        Callback callback = this.callback;
        if (callback != null) {
            callback.onScrolled(dx, dy);
        }
    }

    public final ScrollStateListener enableDirectionTracking() {
        this.lastDirection = Boolean.TRUE;
        return this;
    }

    public ScrollStateListener(Callback callback) {
        this.callback = callback;
    }

    public ScrollStateListener(Callback callback, int mask, DefaultConstructorMarker marker) {
        // If bit 0 of mask is set, the callback argument is ignored and null is used.
        this((mask & 1) != 0 ? null : callback);
    }

    public interface Callback {
        /**
         * Both methods default to doing nothing, so an implementation can override only the one it
         * needs.
         */
        default void onEdgeReached(boolean vertical) {}

        default void onScrolled(int dx, int dy) {}
    }
}
