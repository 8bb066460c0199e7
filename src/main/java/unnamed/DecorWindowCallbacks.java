/*
 * Contract for a bar wrapper driven by a window layer, covering the window callback and title,
 * menu presenters and the overflow menu, display and navigation modes, icon and logo images,
 * background, an embedded tab view, saved hierarchy state and a fade animation. It declares
 * operations only; every behavior lives in implementations.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ScrollingTabContainerView;

public interface DecorWindowCallbacks {
    void setWindowCallback(Window.Callback cb);
    void setWindowTitle(CharSequence title);
    CharSequence getTitle();

    void initMenuPresenters(androidx.appcompat.view.menu.MenuPresenter.Callback mainMenuBuilderCallback,
                            androidx.appcompat.view.menu.MenuBuilder.Callback expandedMenuPresenterCallback);

    /**
     * Save and restore take no container argument, so an implementation keeps the saved state
     * itself.
     */
    void restoreHierarchyState();
    void saveHierarchyState();

    void setEmbeddedTabView(ScrollingTabContainerView scrollingTabContainerView);

    void setCollapsible(boolean collapsible);

    void setHomeAsUp(boolean homeAsUp);
    void setDisplayOptions(int opts);
    int getDisplayOptions();

    void setNavigationMode(int mode);

    int getNavigationMode();

    boolean canShowOverflowMenu();
    boolean isOverflowMenuShowing();
    boolean isOverflowMenuShowPending();
    boolean showOverflowMenu();
    boolean hideOverflowMenu();

    void setMenuPrepared();
    Menu getMenu();

    /**
     * Icon and logo each take either a resource id or a Drawable; setLogo(int) is declared further
     * down.
     */
    void setIcon(int resId);
    void setIcon(Drawable d);
    void setLogo(Drawable d);

    boolean hasExpandedActionView();
    void collapseActionView();

    void populateMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback menuBuilderPresenterCallback);

    void dismissPopups();

    void setBackgroundDrawable(Drawable d);

    void setLogo(int resId);

    Context getContext();

    ViewGroup getViewGroup();

    /**
     * Returns an animator object instead of running the fade itself.
     */
    androidx.core.view.ViewPropertyAnimatorCompat createFadeAnimation(int visibility, long duration);
}
