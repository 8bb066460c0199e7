/*
 * Supplies the root View of whatever implements it.
 */
package unnamed;

import android.view.View;

public interface RootViewProvider {

    View getRoot();
}
