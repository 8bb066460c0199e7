/*
 * Passes Android options-menu events on to the MenuItemHandler2 listeners that EventSource keeps.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.Iterator;
import java.util.List;

public final class MenuHandlerList extends EventSource<MenuItemHandler2> {
   public MenuHandlerList() {
      super(false, 1, null);
   }

   /**
    * Asks listeners in list order and stops at the first whose handleMenuItem returns true;
    * returns false when none claims the item.
    */
   public final boolean onMenuItemSelected(final MenuItem item) {
      List<MenuItemHandler2> listeners = this.getListeners();
      if (listeners != null && listeners.isEmpty()) {
         return false;
      }

      Iterator<MenuItemHandler2> iterator = listeners.iterator();

      MenuItemHandler2 listener;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         listener = iterator.next();
      } while(!listener.handleMenuItem(item));

      return true;
   }

   /**
    * Unlike selection, every listener gets to add items; the result is true when at least one
    * addMenuItems call returned true.
    */
   public final boolean inflateMenu(final Menu menu, final MenuInflater inflater) {
      List<MenuItemHandler2> listeners = this.getListeners();
      boolean result = false;
      if (listeners != null && listeners.isEmpty()) {
         return false;
      }

      Iterator<MenuItemHandler2> iterator = listeners.iterator();

      while(iterator.hasNext()) {
         MenuItemHandler2 listener = iterator.next();
         if (listener.addMenuItems(menu, inflater) && !result) {
            result = true;
         }
      }

      return result;
   }
}
