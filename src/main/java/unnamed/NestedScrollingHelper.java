/*
 * Lets a view act as the child side of nested scrolling by finding an accepting ancestor and
 * forwarding scroll, pre-scroll and fling events to it. One parent is remembered per input type,
 * touch and non-touch: startNestedScroll sets it and stopNestedScrollForType clears it. Each
 * dispatch method does nothing and returns false while scrolling is disabled or no parent is
 * recorded for its type. Scroll dispatches also report how far the view moved in its window while
 * the parent handled the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.core.view.ViewParentCompat;
import androidx.core.view.ViewCompat;

/**
 * Dispatches nested scroll events from a view to its nested scrolling parents.
 */
public class NestedScrollingHelper {
    public boolean nestedScrollingEnabled;
    /**
     * Created lazily and reused by every dispatch that gets no consumed array, so its values must
     * be read before the next such dispatch.
     */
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

    public void setNestedScrollingEnabled(boolean enabled) {
        // When scrolling was enabled, the view is asked to stop its nested scroll before the flag
        // changes.
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = enabled;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public boolean hasNestedScrollingParentForType(int type) {
        return getNestedScrollParent(type) != null;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(ViewCompat.TYPE_TOUCH);
    }

    public final ViewParent getNestedScrollParent(int type) {
        // Any type other than touch or non-touch has no slot and reads as null.
        if (type != ViewCompat.TYPE_TOUCH) {
            if (type != ViewCompat.TYPE_NON_TOUCH) {
                return null;
            }
            return this.nonTouchNestedScrollParent;
        }
        return this.touchNestedScrollParent;
    }

    public final void setNestedScrollParent(int type, ViewParent viewParent) {
        if (type == ViewCompat.TYPE_TOUCH) {
            this.touchNestedScrollParent = viewParent;
        } else if (type == ViewCompat.TYPE_NON_TOUCH) {
            this.nonTouchNestedScrollParent = viewParent;
        }
    }

    public boolean startNestedScroll(int scrollAxes) {
        return startNestedScroll(scrollAxes, ViewCompat.TYPE_TOUCH);
    }

    public boolean startNestedScroll(int scrollAxes, int type) {
        // A parent already recorded for this type is kept, and no new search runs.
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            View child = this.view;
            // child tracks the direct child of p on the path up from view. Example: with view in a
            // FrameLayout inside a CoordinatorLayout, if the FrameLayout declines, the
            // CoordinatorLayout is asked with child being the FrameLayout and target still being
            // view. Non-View parents leave child unchanged.
            for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
                if (ViewParentCompat.onStartNestedScroll(p, child, view, scrollAxes, type)) {
                    setNestedScrollParent(type, p);
                    // Only the first accepting ancestor is used; higher ancestors are not asked.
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

    public void stopNestedScrollForType(int type) {
        ViewParent nestedScrollParent = getNestedScrollParent(type);
        if (nestedScrollParent != null) {
            // The parent is told to stop before its slot is cleared; with no parent recorded,
            // nothing happens.
            ViewParentCompat.onStopNestedScroll(nestedScrollParent, view, type);
            setNestedScrollParent(type, null);
        }
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(ViewCompat.TYPE_TOUCH);
    }

    public final int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }

    public boolean dispatchNestedScrollDefault(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH, null);
    }

    /**
     * Unlike dispatchNestedScrollDefault, this drops the boolean result.
     */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent nestedScrollParent = getNestedScrollParent(type);
            if (nestedScrollParent == null) {
                return false;
            }
            // A call with all four deltas zero reaches no parent: offsetInWindow is zeroed and
            // false is returned.
            if (!(dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0)) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // A caller-supplied consumed array is passed on as is, without zeroing, while the
                // internal one is reset to zero.
                if (consumed == null) {
                    consumed = getTempNestedScrollConsumed();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                ViewParentCompat.onNestedScroll(nestedScrollParent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // Example: a view at window y 300 before and 280 after the parent scrolls
                    // gives offsetInWindow[1] = -20, which callers can use to shift touch
                    // coordinates.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True means a parent was called, not that it consumed anything.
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
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            ViewParent nestedScrollParent = getNestedScrollParent(type);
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
                // Unlike dispatchNestedScrollInternal, this always clears consumed, including an
                // array the caller passed in.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(nestedScrollParent, view, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True only when the parent consumed something in at least one axis. Example: dy
                // 30 with the parent taking 10 gives consumed[1] = 10 and returns true.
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

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        ViewParent parent;
        // Flings go only to the touch-type parent.
        if (isNestedScrollingEnabled() && (parent = getNestedScrollParent(ViewCompat.TYPE_TOUCH)) != null) {
            return ViewParentCompat.onNestedFling(parent, view, velocityX, velocityY, consumed);
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        ViewParent nestedScrollParent;
        if (!isNestedScrollingEnabled() || (nestedScrollParent = getNestedScrollParent(ViewCompat.TYPE_TOUCH)) == null) {
            return false;
        }
        return ViewParentCompat.onNestedPreFling(nestedScrollParent, view, velocityX, velocityY);
    }
}
