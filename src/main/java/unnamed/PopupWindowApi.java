/*
 * Static pass-throughs that forward their arguments unchanged to the matching PopupWindow methods.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowApi {
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
