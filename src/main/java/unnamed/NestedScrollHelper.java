/*
 * Records the nested-scroll axes accepted by a layout, with non-touch scrolls (type 1) kept apart
 * from all other types. getNestedScrollAxes reports the union of both, and stopping a scroll
 * clears only the axes of its own type. The constructor does not keep its layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollHelper {
	public int touchAxes;
	public int nonTouchAxes;

    public NestedScrollHelper(ViewGroup layout) { }


    public void onStopNestedScroll(View target, int type) {
        if (type == 1) {
            nonTouchAxes = 0;
        } else {
            touchAxes = 0;
        }
    }
    public int getNestedScrollAxes() {
        // Uses bitwise OR, so touch axes 2 and non-touch axes 1 give 3.
        return touchAxes | nonTouchAxes;
    }
    public void acceptNestedScroll(View parent, View child, int axes) {
        acceptNestedScrollOfType(parent, child, axes, 0);
    }
    public void acceptNestedScrollOfType(View parent, View child, int axes, int type) {
        if (type == 1) {
            this.nonTouchAxes = axes;
        } else {
            touchAxes = axes;
        }
    }
}
