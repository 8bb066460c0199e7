/*
 * Contract for a toolbar-like decor view that action bar logic drives. It exposes the hosting
 * Context and ViewGroup, title and icon setters, navigation mode and display option values, and
 * overflow menu control. Implementations receive window and menu presenter callbacks through
 * setWindowCallback, setMenu and setMenuCallbacks. animateToVisibility hands back a
 * ViewPropertyAnimatorCompat to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

public interface DecorToolbar {
    Context getContext();

    ViewGroup getViewGroup();

    boolean hasExpandedActionView();

    void collapseActionView();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    CharSequence getTitle();

    void initProgress();

    void initIndeterminateProgress();

    int getNavigationMode();

    /**
     * The value set here is what getNavigationMode later reports; setDisplayOptions pairs with
     * getDisplayOptions the same way.
     */
    void setNavigationMode(int i);

    int getDisplayOptions();

    void setDisplayOptions(int i);

    void setEmbeddedTabView(androidx.appcompat.widget.ScrollingTabContainerView tabView);

    void setCollapsible(boolean collapsible);

    void setHomeButtonEnabled(boolean enabled);

    void setIcon(int i);

    void setIcon(Drawable drawable);

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean isOverflowMenuShowPending();

    boolean showOverflowMenu();

    boolean hideOverflowMenu();

    void setMenuPrepared();

    void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    void dismissPopupMenus();

    void setBackgroundDrawable(Drawable drawable);

    void setVisibility(int i);

    androidx.core.view.ViewPropertyAnimatorCompat animateToVisibility(int i, long j);

    void setMenuCallbacks(androidx.appcompat.view.menu.MenuPresenter.Callback presenterCallback,
            androidx.appcompat.view.menu.MenuBuilder.Callback menuCallback);

    Menu getMenu();

    void setNavigationIcon(Drawable drawable);
}
