/*
 * Holder that also exposes its view, typed to a particular View subclass.
 */
package unnamed;

import android.view.View;

public interface ViewHolder<T extends View> extends Holder {
    T getView();
}
