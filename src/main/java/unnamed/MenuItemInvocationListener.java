/*
 * Callback interface with hooks named for before and after a menu item is invoked; each hook gets
 * the menu and the item.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemInvocationListener {

    void onBeforeItemInvoke(MenuBuilder menu, MenuItem item);

    void onAfterItemInvoke(MenuBuilder menu, MenuItem item);

}
