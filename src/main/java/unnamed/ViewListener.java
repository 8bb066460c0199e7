/*
 * Declares a single-method callback that hands an Android View to its implementer.
 */
package unnamed;

import android.view.View;

public interface ViewListener
{
    void onView(final View view);
}
