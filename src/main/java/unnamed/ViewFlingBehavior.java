/*
 * Abstract fling hook over RecordBuffer: subclasses implement fling for a view, a value, a time
 * and a ValueCache, returning a boolean.
 */
package unnamed;

import android.view.View;

public abstract class ViewFlingBehavior extends RecordBuffer {

    public static abstract class StubFlingBehavior extends ViewFlingBehavior {
        public boolean flingDetailed(View view, ValueCache cache, float value, long time, double dx, double dy) {
            throw null;
        }
    }

    public abstract boolean fling(View view, float value, long time, ValueCache cache);
}
