package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public Callback callback;
    public Boolean lastDirection;
    public boolean nestedScrollingEnabled;

    public ScrollStateListener() {
        // Mask bit 1 makes the delegate drop the callback argument and use null.
        this(null, 1, null);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        Boolean bool = this.lastDirection;
        // When idle, report that the list can no longer scroll on one side
        if (bool != null && newState == 0) {
            if (bool && (!rv.canScrollVertically(1) || !rv.canScrollVertically(-1))) {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.onEdgeReached(bool);
                }
            } else if (!bool && (!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1))) {
                Callback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.onEdgeReached(bool);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // With nested scrolling enabled, only movement while the user drags (state 1) is
        // forwarded. Fling and settle movement is dropped.
        if (this.nestedScrollingEnabled && rv.getScrollState() != 1) {
            return;
        }
        Callback callback = this.callback;
        if (callback != null) {
            callback.onScrolled(dx, dy);
        }
    }

    public final ScrollStateListener enableDirectionTracking() {
        // Edge reports need lastDirection to be non-null. This sets it to vertical tracking.
        this.lastDirection = Boolean.TRUE;
        return this;
    }

    public ScrollStateListener(Callback callback) {
        this.callback = callback;
    }

    public ScrollStateListener(Callback callback, int i, DefaultConstructorMarker marker) {
        // If bit 0 of i is set, the callback argument is ignored and null is used.
        this((i & 1) != 0 ? null : callback);
    }

    /**
     * Both methods default to no-ops, so implementers override only what they need.
     */
    public interface Callback {
        default void onEdgeReached(boolean z) {}

        default void onScrolled(int i, int i2) {}
    }
}
