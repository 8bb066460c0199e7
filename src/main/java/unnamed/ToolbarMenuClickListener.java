/*
 * Forwards each toolbar menu click to the wrapped handler's onOptionsItemSelected, using its
 * result as the click's handled flag.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MenuItemHandler2 handler;

    public ToolbarMenuClickListener(MenuItemHandler2 menuItemHandler2) {
        this.handler = menuItemHandler2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MenuItemHandler2 menuItemHandler2 = this.handler;
        return menuItemHandler2.onOptionsItemSelected(menuItem);
    }
}
