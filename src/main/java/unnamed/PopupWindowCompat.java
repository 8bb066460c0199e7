/*
 * Static helpers that forward directly to PopupWindow: an anchored dropdown with gravity, the
 * window layout type, and whether the popup overlaps its anchor.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowCompat {

    @Deprecated
    public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int yoff, int gravity) {
        // Offsets are in pixels relative to the anchor view, as PopupWindow defines them.
        popupWindow.showAsDropDown(view, xoff, yoff, gravity);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }
}
