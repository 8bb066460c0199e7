/*
 * Contract for objects that can expose their root Android View.
 */
package unnamed;

import android.view.View;

public interface HasRootView {
    View getRoot();
}
