/*
 * Records the touch-down point and, on each move, compares horizontal with vertical travel from
 * it, so the parent may intercept only vertical drags or drags past the list's edge. It never
 * intercepts events itself: every branch returns false.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Keeps the parent from intercepting touches while the list can still scroll horizontally.
public final class TouchDisallowListener extends RecyclerView.SimpleOnItemTouchListener {
    public float startX;
    public float startY;

    @Override // androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        recyclerView.getClass();
        motionEvent.getClass();
        boolean movingRight = false;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = motionEvent.getX();
                this.startY = motionEvent.getY();
                // Disallows at once, so the parent cannot take the gesture before the first move.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX() - this.startX;
                // A tie, where horizontal equals vertical travel, counts as vertical and lets the
                // parent intercept.
                if (Math.abs(x) > Math.abs(motionEvent.getY() - this.startY)) {
                    if (x > 0.0f) {
                        movingRight = true;
                    }
                    // A finger moving right scrolls toward the start, hence -1. Example: start x
                    // 100, now x 140, travel 40 is positive, so the check uses -1; at the start
                    // edge the parent regains the touch.
                    if (recyclerView.canScrollHorizontally(movingRight ? -1 : 1)) {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            default:
                return false;
        }
    }
}
