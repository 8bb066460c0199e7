/*
 * Builds a tip with fixed drawable, colour, text resources and an 8000 value through TipPack,
 * shows it on the activity and returns its popup window.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class TipPopupScreen extends BaseScreen {

    @Override
    public PopupWindow createPopupWindow(PopupPack popupPack, FragmentActivity activity) {
        // Null arguments throw here, before any tip is built.
        popupPack.getClass();
        activity.getClass();
        ViewCenterer anchoredPopup = new TipPack(Integer.valueOf(DrawableIds2.drawableLowerJ0), null, Integer.valueOf(android.R.color.holo_red_light), null,
                Integer.valueOf(ResourceIds10.F7), null, Integer.valueOf(ResourceIds10.E5), null, null, null, null, false, null, null,
                Long.valueOf(8000L), null, false, 114602, null).show(activity);
        AnchoredPopup anchoredPopup2 = anchoredPopup != null ? anchoredPopup.getBinder() : null;
        // The StreamMarkSetterFactory transformer is disabled only when a popup window was
        // obtained; otherwise null is returned and nothing else changes.
        if (anchoredPopup2 != null) {
            StreamMarkSetterFactory.getTransformer().setEnabled(false);
        }
        return anchoredPopup2;
    }
}
