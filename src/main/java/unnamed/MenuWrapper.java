package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.collection.SimpleArrayMap;

/**
 * Maps support menu items and submenus to adapter objects and caches each adapter in a map keyed
 * by its original, so repeated wraps return the same adapter. Items of any other type pass through
 * unchanged. The maps are created lazily on first wrap. The removal methods and clearCache act
 * only on maps that already exist and never create them.
 */
public abstract class MenuWrapper {
    public final Context context;
    public SimpleArrayMap<WrappableMenuItem, MenuItem> wrappedItems;
    public SimpleArrayMap<MenuSubMenu, SubMenu> wrappedSubMenus;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof WrappableMenuItem)) {
            return menuItem;
        }

        WrappableMenuItem supportMenuItem = (WrappableMenuItem) menuItem;
        // The map is created on first use, so a wrapper that never wraps anything allocates
        // nothing.
        if (wrappedItems == null) {
            wrappedItems = new SimpleArrayMap<>();
        }
        // A cache hit returns the same adapter instance, so state kept on the adapter survives
        // repeated wrapping of one item.
        MenuItem modalMenuItem = wrappedItems.get(supportMenuItem);
        if (modalMenuItem == null) {
            modalMenuItem = new MenuItemAdapter(context, supportMenuItem);
            wrappedItems.put(supportMenuItem, modalMenuItem);
        }
        return modalMenuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof MenuSubMenu)) {
            return subMenu;
        }

        MenuSubMenu supportSubMenu = (MenuSubMenu) subMenu;
        if (wrappedSubMenus == null) {
            wrappedSubMenus = new SimpleArrayMap<>();
        }
        SubMenu modalSubMenu = wrappedSubMenus.get(supportSubMenu);
        if (modalSubMenu == null) {
            modalSubMenu = new SubMenuAdapter(context, supportSubMenu);
            wrappedSubMenus.put(supportSubMenu, modalSubMenu);
        }
        return modalSubMenu;
    }

    public final void removeItemById(int id) {
        if (wrappedItems == null) {
            return;
        }
        for (int i = 0; i < wrappedItems.size(); i++) {
            if (wrappedItems.valueAt(i).getItemId() == id) {
                wrappedItems.removeAt(i);
                // Only the first adapter with a matching id is removed.
                break;
            }
        }
    }

    public final void removeItemsByGroup(int groupId) {
        if (wrappedItems == null) {
            return;
        }
        for (int i = 0; i < wrappedItems.size(); i++) {
            if (wrappedItems.valueAt(i).getGroupId() == groupId) {
                wrappedItems.removeAt(i);
                // Stepping i back after removeAt keeps the index on the entry that shifted into
                // slot i; without it, adjacent matches would be skipped. For example, groups
                // [5,5,7] with groupId 5: index 0 is removed, i returns to 0, and the next 5 is
                // removed, leaving [7].
                i--;
            }
        }
    }

    /**
     * Empties both caches but keeps the map instances for reuse.
     */
    public final void clearCache() {
        if (wrappedItems != null) {
            wrappedItems.clear();
        }
        if (wrappedSubMenus != null) {
            wrappedSubMenus.clear();
        }
    }
}
