package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Static pass-throughs to PopupWindow. Every argument is forwarded unchanged.
 */
public final class PopupWindowCompat {

    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        popupWindow.showAsDropDown(view, i, i2, i3);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int i) {
        popupWindow.setWindowLayoutType(i);
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean z) {
        popupWindow.setOverlapAnchor(z);
    }
}
