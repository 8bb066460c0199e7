/*
 * Hooks for binding, unbinding and recycling, each given the affected View.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {

    public void bindView(View v);

    public void unbindView(View v);

    public void recycleView(View v);

}
