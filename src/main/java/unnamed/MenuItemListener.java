/*
 * Receives the menu builder and the clicked item for the pre-click and post-click notifications.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
    void onMenuItemPostClick(MenuBuilder entrypoint, MenuItem mi);

    void onMenuItemPreClick(MenuBuilder entrypoint, MenuItem mi);
}
