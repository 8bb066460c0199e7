/*
 * Extends the nested scroll callback with an onNestedScroll that also receives a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollCallback {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type, int[] consumed);
}
