package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.core.view.ViewParentCompat;
import androidx.core.view.ViewCompat;

/**
 * Dispatches nested scroll events from a view to its nested scrolling parents.
 */
public class NestedScrollingHelper {
    /**
     * Only types 0 and 1 keep a parent, in the two fields below. Any other type has none.
     */
    public boolean nestedScrollingEnabled;
    public int[] tempNestedScrollConsumed;
    public ViewParent touchNestedScrollParent;
    public ViewParent nonTouchNestedScrollParent;
    public final View view;

    /**
     * Instantiate a new helper for a specific {@code view}.
     *
     * @param view the view which will be scrolling
     */
    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    /**
     * A scroll in progress on type 0 is stopped before the flag changes, whatever the new value
     * is.
     */
    public void setNestedScrollingEnabled(boolean z) {
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = z;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public boolean hasNestedScrollingParentForType(int i) {
        return getNestedScrollParent(i) != null;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(0);
    }

    /**
     * Type 0 maps to the touch parent, 1 to the non-touch parent, and anything else to null.
     */
    public final ViewParent getNestedScrollParent(int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return this.nonTouchNestedScrollParent;
        }
        return this.touchNestedScrollParent;
    }

    public final void setNestedScrollParent(int i, ViewParent viewParent) {
        if (i == 0) {
            this.touchNestedScrollParent = viewParent;
        } else if (i == 1) {
            this.nonTouchNestedScrollParent = viewParent;
        }
    }

    public boolean startNestedScroll(int scrollAxes) {
        return startNestedScroll(scrollAxes, 0);
    }

    /**
     * A parent already held for this type gives true at once. Otherwise the ancestors are walked,
     * and the first one that accepts is recorded and told of the acceptance. Non-View parents
     * leave child unchanged.
     */
    public boolean startNestedScroll(int scrollAxes, int type) {
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            View child = this.view;
            for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
                if (ViewParentCompat.onStartNestedScroll(p, child, view, scrollAxes, type)) {
                    setNestedScrollParent(type, p);
                    ViewParentCompat.onNestedScrollAccepted(p, child, view, scrollAxes, type);
                    return true;
                }
                if (p instanceof View) {
                    child = (View) p;
                }
            }
        }
        return false;
    }

    /**
     * The parent is notified first, then forgotten, so a second call does nothing.
     */
    public void stopNestedScrollForType(int i) {
        ViewParent nestedScrollParent = getNestedScrollParent(i);
        if (nestedScrollParent != null) {
            ViewParentCompat.onStopNestedScroll(nestedScrollParent, view, i);
            setNestedScrollParent(i, null);
        }
    }

    /**
     * Stops only the type 0 scroll.
     */
    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    /**
     * One lazily created scratch pair is reused, so values written through it are overwritten by
     * the next call.
     */
    public final int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }

    public boolean dispatchNestedScrollDefault(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    /**
     * Returns false when disabled or without a parent. All-zero deltas dispatch nothing, reset
     * offsetInWindow to 0,0 and return false.
     */
    public final boolean dispatchNestedScrollInternal(int dx0, int dy0, int dx, int dy, int[] offsetInWindow, int type, int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent nestedScrollParent = getNestedScrollParent(type);
            if (nestedScrollParent == null) {
                return false;
            }
            if (!(dx0 == 0 && dy0 == 0 && dx == 0 && dy == 0)) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // Only the scratch array is zeroed here; a caller's array is passed on as given.
                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                ViewParentCompat.onNestedScroll(nestedScrollParent, view, dx0, dy0, dx, dy, type, consumed);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // offsetInWindow ends as the movement during dispatch: a view at y 100 that
                    // moves to 120 leaves 20.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScrollDefault(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int i) {
        if (isNestedScrollingEnabled()) {
            ViewParent nestedScrollParent = getNestedScrollParent(i);
            if (nestedScrollParent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                }
                // Always zeroed, so the result below reflects only this parent's consumption.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(nestedScrollParent, view, dx, dy, consumed, i);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True only when the parent consumed some distance on either axis.
                if (consumed[0] != 0 || consumed[1] != 0) {
                    return true;
                }
                return false;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Flings go only to the type 0 parent.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        ViewParent parent;
        if (isNestedScrollingEnabled() && (parent = getNestedScrollParent(0)) != null) {
            return ViewParentCompat.onNestedFling(parent, view, velocityX, velocityY, consumed);
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float f, float f2) {
        ViewParent nestedScrollParent;
        if (!isNestedScrollingEnabled() || (nestedScrollParent = getNestedScrollParent(0)) == null) {
            return false;
        }
        return ViewParentCompat.onNestedPreFling(nestedScrollParent, view, f, f2);
    }
}
