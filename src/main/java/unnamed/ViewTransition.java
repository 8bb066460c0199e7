/*
 * Abstract view transition whose apply takes a view, a float, a long and a ViewCache and returns a
 * boolean.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransition extends WeightTable {

    public abstract boolean apply(View view, float f, long j, ViewCache cache);

    public abstract static class Stub extends ViewTransition {
        public boolean onTransition(View view, ViewCache cache, float f, long j, double ignored1, double ignored2) {
            throw null;
        }
    }
}
