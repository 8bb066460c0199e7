package unnamed;

import android.view.View;

public final class ItemClickHandler extends Item2 {
    public ItemClickHandler(int primary, int secondary) {
        super(primary, secondary);
    }

    /**
     * Releases the page host if the dialog's events have one. It always returns false.
     */
    @Override
    public boolean onLongClick(BaseDialogFragment2 observable, View root, boolean shouldClose) {
        PageHost2 pageHost = observable.getEvents().find(PageHost2.class);
        if (pageHost != null) {
            pageHost.release();
        }
        return false;
    }
}
