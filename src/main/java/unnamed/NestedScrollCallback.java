/*
 * Declares the callbacks a nested-scrolling parent receives as a target view starts, pre-scrolls,
 * scrolls, pre-flings and stops, each with an int type argument.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback {

    boolean onNestedPreFling(View child, View target, int axes, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);
}
