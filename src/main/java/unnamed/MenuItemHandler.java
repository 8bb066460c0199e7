/*
 * Menu fragment that shows ResourceIds6.fragmentMenu and passes its action item on to the host
 * screen when that host implements MenuActionTarget.
 */
package unnamed;

import android.view.MenuItem;
import org.jetbrains.annotations.NotNull;

public final class MenuItemHandler extends ManualBackupFragment {
   public final int menuId = ResourceIds6.fragmentMenu;

   @Override
   public Integer getMenuId() {
      return this.menuId;
   }

   @Override
   public boolean onMenuItemSelected(@NotNull MenuItem item) {
      if (item.getItemId() == ResourceIds12.menuAction) {
         BaseMenuFragment2 host = this.getHostScreen();
         MenuActionTarget target;
         if (host instanceof MenuActionTarget) {
            target = (MenuActionTarget) host;
         } else {
            target = null;
         }

         if (target != null) {
            target.onMenuAction();
         }
      }

      // super is called for every item, the action one included, and its answer is returned.
      return super.onMenuItemSelected(item);
   }
}
