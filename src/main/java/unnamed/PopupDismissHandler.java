/*
 * Shows a popup built by the subclass and ties its lifetime to the activity. A popup dismissed by
 * any means reports back here and ends the dialog with DISMISS.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public abstract class PopupDismissHandler extends ExtendedDialog implements PopupWindow.OnDismissListener {
    
    public abstract PopupWindow createPopupWindow(PopupPack popupPack, FragmentActivity fragmentActivity);

    @Override
    public void onDismiss() {
        dismissWith(ExtendedDialog.DismissAction.DISMISS);
    }

    @Override
    public boolean show(PopupPack popupPack, FragmentActivity fragmentActivity) {
        popupPack.getClass();
        fragmentActivity.getClass();
        PopupWindow popupWindow = createPopupWindow(popupPack, fragmentActivity);
        // A null popup means nothing is shown, so the caller gets false and no listener is set.
        if (popupWindow == null) {
            return false;
        }
        // Registering this handler makes onDismiss run whenever the popup closes.
        popupWindow.setOnDismissListener(this);
        PopupLifecycleBinder.bindToLifecycle$default(popupWindow, fragmentActivity, null, 2, null);
        return true;
    }
}
