package unnamed;

import android.view.Menu;
import android.view.Window;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Controls the action bar of a window: its menu, overflow, title and window callback.
 */
public interface ActionBarController {

    /**
     * Pure contract: nothing here fixes the order in which implementations expect these calls.
     */
    public boolean isExpanded();

    public boolean hasExpandedActionView();

    public void setIcon(int resId);

    public boolean isMenuPrepared();

    public boolean isTitleHidden();

    public void hideOverflow();

    /**
     * @param menu the menu to show
     * @param cb   callback for menu presentation events
     */
    public void initMenu(Menu menu, MenuPresenter.Callback cb);

    public void restoreState();

    public void setWindowTitle(CharSequence title);

    public boolean dismissPopups();

    public void setWindowCallback(Window.Callback callback);
}
