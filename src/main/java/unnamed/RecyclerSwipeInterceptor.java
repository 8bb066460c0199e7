/*
 * Touch listener that decides, for each gesture, whether the RecyclerView's parent may intercept
 * touches. It never consumes an event, because every branch returns false. ACTION_DOWN stores the
 * start point, and each later MOVE measures its travel from that point.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSwipeInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    public float startX;
    public float startY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            // The start point is recorded and parents are blocked until the
            // direction is known.
            case MotionEvent.ACTION_DOWN:
                this.startX = event.getX();
                this.startY = event.getY();
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The block is lifted when the gesture ends, so the next gesture starts with the
                // parent free to intercept.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - this.startX;
                float deltaY = event.getY() - this.startY;
                // Vertical or equal travel hands scrolling to the parent; for example, a delta of
                // (3, 5) releases it.
                if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                } else if (recyclerView.canScrollHorizontally(deltaX > 0.0f ? -1 : 1)) {
                    // The list keeps the gesture while it can still scroll that way.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                } else {
                    // At the edge, the parent is allowed to take over the horizontal swipe.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            default:
                return false;
        }
    }
}
