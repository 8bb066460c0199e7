/*
 * Single-method test over a view and an int, so a lambda can implement it.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
   boolean acceptsDrag(View view, int what);
}
