/*
 * Toolbar item listener that forwards every clicked item to a MenuItemHandler2 and returns its
 * answer as whether the click was handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MenuItemHandler2 handler;

    public MenuClickListener(MenuItemHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return this.handler.onMenuItemSelected(item);
    }
}
