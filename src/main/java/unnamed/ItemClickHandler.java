/*
 * On action, finds the PageHost2 component on the dialog's activity event bus and releases it if
 * one is registered. It always returns false.
 */
package unnamed;

import android.view.View;

public final class ItemClickHandler extends Item2 {
    public ItemClickHandler(int primary, int secondary) {
        super(primary, secondary);
    }

    @Override
    public boolean onAction(BaseDialogFragment3 observable, View root, boolean shouldClose) {
        // A missing component is not an error; the release is simply skipped.
        PageHost2 pageHost = observable.getActivityEventBus().findComponent(PageHost2.class);
        if (pageHost != null) {
            pageHost.release();
        }
        return false;
    }
}
