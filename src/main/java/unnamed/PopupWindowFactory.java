/*
 * Builds a banner popup for activities that implement Host, anchored at the view the host's
 * DialogView reports. It returns null when the activity is not a Host or no anchor exists;
 * otherwise it shows the banner and then enables the flag from MmkvConfigStore.getNativeValue().
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class PopupWindowFactory extends BaseResult {
    @Override // unnamed.BaseResult
    public PopupWindow createPopupWindow(PopupPack popupPack, FragmentActivity fragmentActivity) {
        popupPack.getClass();
        fragmentActivity.getClass();
        Host host = fragmentActivity instanceof Host ? (Host) fragmentActivity : null;
        if (host == null) {
            return null;
        }
        DialogView mViewInspector = host.events().get(DialogView.class);
        View anchorView = mViewInspector != null ? mViewInspector.getAnchorView() : null;
        if (anchorView == null) {
            return null;
        }
        StatusBanner mStatusBanner = new StatusBanner();
        // Shown for the banner's default time, 4000 ms.
        mStatusBanner.showMessage(fragmentActivity, anchorView, MessageIds.anchorHint, 4000L);
        // Reached only after the banner is shown; both null returns above leave this flag
        // unchanged.
        MmkvConfigStore.getNativeValue().setEnabled(true);
        return mStatusBanner;
    }
}
