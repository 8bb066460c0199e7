/*
 * Implements ViewCallbacks with bindView and recycleView that both do nothing.
 */
package unnamed;

import android.view.View;

public class EmptyViewListener implements ViewCallbacks {
    @Override
    public void bindView(View view) {}

    @Override
    public void recycleView(View view) {}
}
