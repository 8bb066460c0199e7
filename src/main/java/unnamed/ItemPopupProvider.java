/*
 * Shows a status banner over the page view of a host activity and returns it as the popup, or
 * returns null when no host or page view is found.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class ItemPopupProvider extends BaseScreen {

  @Override
  public PopupWindow createPopupWindow(final PopupPack popupPack, FragmentActivity activity) {
    // Throws NullPointerException when activity is null.
    activity.getClass();
    Host host = (Host) ((activity instanceof Host) ? activity : null);
    View view = null;
    if (host == null) {
      return null;
    }
    PageHost2 pageHost = (PageHost2) ((Host) activity).events().get(PageHost2.class);
    if (pageHost != null) {
      view = pageHost.getView2();
    }
    if (view == null) {
      return null;
    }
    StatusBanner banner = new StatusBanner();
    final StatusBanner popupWindow = banner;
    // The message stays up for 4000 ms, four seconds.
    popupWindow.showMessage(activity, view, StringIds.U, 4000L);
    PreferenceHolder.getTransformer().setEnabled(true);
    return popupWindow;
  }
}
