/*
 * Shows a dialog as a PopupWindow that a subclass builds, returning false when none is made. The
 * popup is then tied to the activity lifecycle, and any dismissal becomes a DISMISS action on the
 * dialog.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public abstract class PopupPresenter
		extends ExtendedDialog
		implements PopupWindow.OnDismissListener {
	@Override
	public boolean show(PopupPack pack, FragmentActivity activity) {
		PopupWindow popupWindow = createPopupWindow(pack, activity);
		if (popupWindow == null) {
			return false;
		}
		popupWindow.setOnDismissListener(this);
		PopupLifecycleBinder.bindToLifecycle$default(popupWindow, activity, null, 2, null);
		return true;
	}

	public abstract PopupWindow createPopupWindow(PopupPack pack, FragmentActivity activity);

	@Override
	public void onDismiss() {
		dismissWith(ExtendedDialog.DismissAction.DISMISS);
	}
}
