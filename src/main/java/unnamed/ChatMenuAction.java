package unnamed;

import android.view.MenuItem;

/**
 * Menu action that passes the tasker to the host fragment when its item is selected.
 */
public final class ChatMenuAction extends BackupListFragment {

    public final int menuResId = MenuIds.chatActionMenu;

    @Override
    public Integer getMenuResId() {
        return menuResId;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.chatItem) {
            BaseFragment2.runTaskerDefault(getHostFragment(), getTasker(), false, 2, null);
        }

        // Returns true for every item, including items other than chatItem, and never calls the
        // superclass.
        return true;
    }
}
