/*
 * Adapts a plain View to ViewFinder, searching its hierarchy, the view itself included.
 */
package unnamed;

import android.view.View;

public final class ViewWrapperFinder implements ViewFinder {
    public final View view;

    public ViewWrapperFinder(View view) {
        this.view = view;
    }

    @Override
    public <T extends View> T findView(int id) {
        return this.view.findViewById(id);
    }
}
