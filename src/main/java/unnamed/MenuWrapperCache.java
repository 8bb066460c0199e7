package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * Caches wrapper objects for support menu items and submenus, keyed by the support object, so that
 * wrapping the same object twice returns the same wrapper. Both maps are created lazily on first
 * use. The removal methods and clearCaches drop entries from the item map, or from both maps, and
 * do nothing while a map is still null.
 */
public abstract class MenuWrapperCache {
   public final Context context;
   /**
    * Null until the first SupportMenuItem is wrapped; subMenuMap follows the same rule for
    * submenus.
    */
   public ArrayMap3<SupportMenuItem, MenuItem> menuItemMap;
   public ArrayMap3<SupportSubMenu, SubMenu> subMenuMap;

   public MenuWrapperCache(Context context) {
      this.context = context;
   }

   /**
    * Anything that is not a SupportMenuItem is returned unchanged and not cached.
    */
   public final MenuItem wrapMenuItem(MenuItem menuItem) {
      if (menuItem instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem)menuItem;
         if (this.menuItemMap == null) {
            this.menuItemMap = new ArrayMap3<>();
         }

         // Looking up before creating keeps one wrapper per support item, so callers can compare
         // wrappers by identity.
         MenuItem wrappedItem = (MenuItem)this.menuItemMap.get(supportItem);
         if (wrappedItem == null) {
            wrappedItem = new MenuItemWrapperICS(this.context, supportItem);
            this.menuItemMap.put(supportItem, wrappedItem);
         }

         return wrappedItem;
      } else {
         return menuItem;
      }
   }

   /**
    * Works like wrapMenuItem, but caches WrappedSubMenu instances; any other SubMenu is returned
    * unchanged.
    */
   public final SubMenu wrapSubMenu(SubMenu subMenu) {
      if (subMenu instanceof SupportSubMenu) {
         SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
         if (this.subMenuMap == null) {
            this.subMenuMap = new ArrayMap3<>();
         }

         SubMenu wrappedMenu = (SubMenu)this.subMenuMap.get(supportSubMenu);
         if (wrappedMenu == null) {
            wrappedMenu = new WrappedSubMenu(this.context, supportSubMenu);
            this.subMenuMap.put(supportSubMenu, wrappedMenu);
         }

         return wrappedMenu;
      } else {
         return subMenu;
      }
   }

   /**
    * Removes only the first cached entry with this id; the submenu cache is left alone.
    */
   public final void removeItemById(int id) {
      if (this.menuItemMap != null) {
         for(int index = 0; index < this.menuItemMap.size(); ++index) {
            if (((SupportMenuItem)this.menuItemMap.keyAt(index)).getItemId() == id) {
               this.menuItemMap.removeAt(index);
               break;
            }
         }

      }
   }

   /**
    * Removes every cached item whose group id matches, not just the first one.
    */
   public final void removeItemsByGroup(int group) {
      if (this.menuItemMap != null) {
         int index = 0;

         while(index < this.menuItemMap.size()) {
            if (((SupportMenuItem)this.menuItemMap.keyAt(index)).getGroupId() == group) {
               this.menuItemMap.removeAt(index);
               // Stepping back makes the loop re-check the same index after removeAt, so
               // back-to-back matches such as two group-1 entries in a row are both removed.
               --index;
            }

            ++index;
         }

      }
   }

   /**
    * Empties the maps but keeps them, so later wraps reuse the same map objects.
    */
   public final void clearCaches() {
      if (this.menuItemMap != null) {
         this.menuItemMap.clear();
      }

      if (this.subMenuMap != null) {
         this.subMenuMap.clear();
      }

   }
}
