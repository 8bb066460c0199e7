/*
 * Callbacks a parent receives as a nested scroll starts, is accepted, proceeds and stops, each
 * carrying a type argument. onNestedPreScroll gets a consumed array for reporting what it used.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {

    public boolean onStartNestedScroll(View child, View target, int axes, int type);

    public void onNestedScrollAccepted(View child, View target, int axes, int type);

    public void onStopNestedScroll(View target, int type);

    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

}
