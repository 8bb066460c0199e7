/*
 * Callback3 that also exposes a view typed as its bound T.
 */
package unnamed;

import android.view.View;

public interface ViewProvider<T extends View> extends Callback3 {
    T getView();
}
