/*
 * Declares window and menu operations: showing, hiding and querying the menu, overflow and search
 * state, and setting progress, title and the window callback.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface WindowCallbacks {
    boolean hasMenu();

    boolean isMenuShowing();

    void setProgress(int progress);

    void initMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    boolean isOverflowVisible();

    boolean isSearchExpanded();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    void hideMenu();

    void showMenu();

    boolean isSearchVisible();
}
