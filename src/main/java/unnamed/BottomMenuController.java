/*
 * Supplies the bottom menu resource to its base fragment and, when the action item is chosen,
 * dispatches through BaseMenuFragment2 with the host and tasker.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Bottom menu controller component
 *
 */
public final class BottomMenuController extends ManualBackupFragment {
    public final int menuId = R.menu.BOTTOM_MENU_ID;

    @Override
    public Integer getMenuId() {
        return Integer.valueOf(this.menuId);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.ACTION_ID) {
            BaseMenuFragment2.dispatch$default(getHost(), getTasker(), false, 2, null);
        }
        // Every item counts as handled, including items other than the action one.
        return true;
    }
}
