/*
 * Shows dialog content in a full-window PopupWindow over the activity's decor view. The window is
 * built lazily on the first show and kept in a field that hide and background calls reuse.
 * showPopup displays it only once the decor view has a window token. With force set and no token
 * yet, it posts one retry on the next animation frame, which shows only if the dialog is still
 * pending.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public final class PopupMenuDialog extends PopupDialogFragment {
    public PopupWindow popupWindow;

    public PopupMenuDialog() {
    }

    public static void showIfPending(PopupMenuDialog dialog) {
        if (dialog.isPending()) {
            dialog.showPopup(false);
        }
    }

    @Override
    public void showPopup(boolean force) {
        PopupWindow popupWindow = this.popupWindow;

        // Built once and reused, so later shows, hides and background changes act on the same
        // window.
        if (popupWindow == null) {

            popupWindow = createPopupWindow();
            this.popupWindow = popupWindow;
        }
        if (!popupWindow.isShowing()) {
            Activity activity = getActivity();

            // If the activity, its window or its decor view is missing, nothing is shown and no
            // retry is posted.
            Window parentWindow = activity != null ? activity.getWindow() : null;

            View rootView = parentWindow != null ? parentWindow.getDecorView() : null;
            if (rootView != null) {
                // Without a window token the decor view is not attached yet, so the popup has
                // nothing to show over.
                if (rootView.getWindowToken() != null) {
                    popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                    this.onPopupShown();
                } else if (force) {
                    // Retry once the decor view is attached to a window.
                    rootView.postOnAnimation((Runnable) (new Runnable() {
                        public final void run() {
                            PopupMenuDialog.showIfPending(PopupMenuDialog.this);
                        }
                    }));
                }
            }
        }
    }

    @Override
    public void hidePopup() {
        PopupWindow popupWindow;
        // Before the first show there is no window, so hiding does nothing.
        if ((popupWindow = this.popupWindow) != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void setPopupBackground(int color) {
        PopupWindow popupWindow;
        // Before the first show there is no window, so the color is dropped rather than stored for
        // later.
        if ((popupWindow = this.popupWindow) != null) {
            View contentView;
            if ((contentView = popupWindow.getContentView()) != null) {
                contentView.setBackgroundColor(color);
            }
        }

    }

    public final PopupWindow createPopupWindow() {
        PopupWindow window = new PopupWindow();
        window.setContentView(this.createContentView());
        // Not focusable or touchable, so key and touch input go to the windows beneath rather than
        // the popup.
        window.setFocusable(false);
        window.setTouchable(false);
        // With clipping off, the popup may extend past the screen edges.
        window.setClippingEnabled(false);
        window.setIgnoreCheekPress();
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return window;
    }
}
