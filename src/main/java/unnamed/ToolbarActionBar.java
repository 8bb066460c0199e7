/*
 * Makes a Toolbar act as an ActionBar by wrapping it in a ToolbarWidgetWrapper and sending menu
 * events to a Window.Callback. The menu is created lazily by the first getMenu call, which also
 * installs PanelMenuCallback and MenuBuilderCallback. populateMenu refills that menu through the
 * window callback. postMenuInvalidate schedules populateMenu for the next animation frame, and
 * cancelMenuInvalidate drops a pending run. Flags such as menuCreated and panelInitialized make
 * one-time steps run only once.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;

public class ToolbarActionBar extends ActionBar {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;
    public final WindowDelegate.WindowPanelCallback toolbarPanelCallback;
    /**
     * Set the first time the options panel opens, so the overflow menu is hidden on that first
     * open only.
     */
    public boolean panelInitialized;
    /**
     * Guards getMenu so the menu callbacks are installed a single time.
     */
    public boolean menuCreated;
    public ArrayList<ActionBar.MenuVisibilityListener> menuVisibilityListeners;
    /**
     * One shared Runnable instance, so removeCallbacks can find and drop an earlier posting of it.
     */
    public final Runnable populateMenuTask;
    public final Toolbar.OnMenuItemClickListener menuItemClickListener;

    public boolean menuVisible;

    /**
     * Create a new ActionBar that encapsulates the toolbar widget.
     *
     * @param toolbar Toolbar to use as an action bar
     */
    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.menuVisibilityListeners = new ArrayList<>();
        this.populateMenuTask = new Runnable() {
            @Override
            public void run() {
                populateMenu();
            }
        };
        this.menuItemClickListener =
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Toolbar item clicks go to the window callback with feature id 0.
                        return ToolbarActionBar.this.windowCallback.onMenuItemSelected(0, item);
                    }
                };
        // The toolbar is null-checked before it is wrapped. The window callback is null-checked
        // before the wrapper and the anonymous listeners first use it.
        decorToolbar = new ToolbarWidgetWrapper(
                Checks.requireNonNull(toolbar), false);
        this.windowCallback = Checks.requireNonNull(windowCallback);
        decorToolbar.setWindowCallback(windowCallback);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        decorToolbar.setWindowTitle(title);
        this.toolbarPanelCallback = new PanelCallback();
    }

    /**
     * Bits inside mask come from newOptions and the others keep their current values. For example,
     * current 10, newOptions 4 and mask 4 give 4 | 10 = 14, which is then passed to setVisibility.
     */
    public void updateDisplayOptions(int newOptions, int mask) {
        final int current = decorToolbar.getDisplayOptions();
        decorToolbar.setVisibility((newOptions & mask) | (current & ~mask));
    }

    @Override
    public void setMenuVisibility(boolean isVisible) {
        // Listeners are notified only on a real change, so repeated calls with the same value are
        // silent.
        if (isVisible != menuVisible) {
            menuVisible = isVisible;
            // The size is read once, so a listener added during dispatch is not called in this
            // pass.
            int size = menuVisibilityListeners.size();
            for (int i = 0; i < size; i++) {
                menuVisibilityListeners.get(i).onMenuVisibilityChanged(isVisible);
            }
        }
    }

    @Override
    public int getDisplayOptions() {
        return decorToolbar.getDisplayOptions();
    }

    public class PanelCallback implements WindowDelegate.WindowPanelCallback {

        @Override
        public boolean onPanelOpened(int featureId) {
            if (featureId == Window.FEATURE_OPTIONS_PANEL && !panelInitialized) {
                decorToolbar.hideOverflowMenu();
                panelInitialized = true;
            }
            // Always returns false, whether or not the first-open step ran.
            return false;
        }

        @Override
        public View onCreatePanelView(int featureId) {
            if (featureId == Window.FEATURE_OPTIONS_PANEL) {
                // Supplies an empty placeholder view for the options panel only. Every other
                // feature gets null.
                return new View(decorToolbar.getContext());
            }
            return null;
        }
    }

    public final class MenuBuilderCallback implements MenuBuilder.Callback {
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Returning false leaves item selection unconsumed here, so it falls through to other
            // handling.
            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
            // With an icon present, the menu mode change is reported as panel 108 closing.
            // Otherwise the window callback is asked to prepare the options panel, and the opening
            // is reported only if it agrees.
            if (decorToolbar.hasIcon()) {
                windowCallback.onPanelClosed(108, menu);
            } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                windowCallback.onMenuOpened(108, menu);
            }
        }
    }

    public final class PanelMenuCallback implements MenuPresenter.Callback {
        public boolean isDispatchingClose;

        @Override
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
            // Guards against a close that is dispatched while one is already in progress.
            if (isDispatchingClose) {
                return;
            }
            isDispatchingClose = true;
            // The toolbar menu is invalidated before the window callback hears of the close.
            decorToolbar.invalidateMenu();
            windowCallback.onPanelClosed(108, menu);
            isDispatchingClose = false;
        }

        @Override
        public boolean onOpenSubMenu(MenuBuilder subMenu) {
            windowCallback.onMenuOpened(108, subMenu);
            // Reports the submenu as handled after telling the window callback it opened.
            return true;
        }
    }

    @Override
    public Context getThemedContext() {
        return decorToolbar.getContext();
    }

    @Override
    public void setHomeButtonEnabled(boolean enable) {}

    @Override
    public void setWindowTitle(CharSequence title) {
        decorToolbar.setWindowTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean showOverflowMenu() {
        return decorToolbar.isMenuPrepared();
    }

    @Override
    public boolean hideOverflowMenu() {
        return decorToolbar.canShowOverflowMenu();
    }

    @Override
    public void setIcon(Drawable icon) {
        decorToolbar.setBackgroundDrawable(icon);
    }

    public final Menu getMenu() {
        if (!menuCreated) {
            // Later calls skip this block and return the menu the toolbar already holds.
            decorToolbar.setMenuWithCallbacks(new PanelMenuCallback(), new MenuBuilderCallback());
            menuCreated = true;
        }
        return decorToolbar.getMenu();
    }

    @Override
    public boolean postMenuInvalidate() {
        // The earlier posting is removed first, so at most one populateMenu run is pending.
        decorToolbar.getViewGroup().removeCallbacks(populateMenuTask);
        ViewUtils.postOnAnimation(decorToolbar.getViewGroup(), populateMenuTask);
        return true;
    }

    @Override
    public void setElevationEnabled(boolean enabled) {}

    @Override
    public void setHomeAsUpEnabled(boolean intersects) {
        // A single-bit mask changes only that bit and leaves the other display options as they
        // were.
        updateDisplayOptions(intersects ? 4 : 0, 4);
    }

    @Override
    public void setHideOnContentScrollEnabled(boolean enabled) {}

    @Override
    public void setUseLogoEnabled(boolean use) {
        updateDisplayOptions(use ? 8 : 0, 8);
    }

    @Override
    public void cancelMenuInvalidate() {
        decorToolbar.getViewGroup().removeCallbacks(populateMenuTask);
    }

    @Override
    public void setLogo(Drawable logo) {
        decorToolbar.setLogo(logo);
    }

    /**
     * Rebuilds the options menu through the window callback and clears it
     * when the callback declines to create or prepare it.
     */
    public void populateMenu() {
        // May create the menu and install its callbacks if this is the first access.
        Menu menu = getMenu();
        MenuBuilder oldMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (oldMenu != null) {
            // stop and start bracket the rebuild. start sits in finally, so it follows stop even
            // when a window callback throws.
            oldMenu.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            // The && short-circuits, so onPreparePanel is skipped when onCreatePanelMenu returns
            // false. Returning here keeps the new items only when both calls succeed.
            if (windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) && windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                return;
            }
            // Clears again so that partly added items do not remain after a refusal.
            menu.clear();
        } finally {
            if (oldMenu != null) {
                oldMenu.startDispatchingItemsChanged();
            }
        }
    }

    @Override
    public boolean collapseActionView() {
        if (decorToolbar.isOverflowMenuShowing()) {
            decorToolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = getMenu();
        if (menu != null) {
            // Qwerty mode is on unless the key map of the event's device is numeric. A null event
            // falls back to the virtual keyboard's map.
            menu.setQwertyMode(KeyCharacterMap.load(
                    event != null ? event.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD)
                    .getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public boolean onKeyUp(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            hideOverflowMenu();
        }
        // Always reports the key as handled, whether or not it was an up action.
        return true;
    }

}
