package unnamed;

import android.view.MenuItem;

/**
 * Menu action that, when its item is selected and the host fragment implements
 * {@link TitleMenuHandler}, lets that fragment handle the item.
 */
public final class MenuTitleAction extends BackupListFragment {
    public final int titleResId = MenuIds.titleActionMenu;

    @Override
    public Integer getMenuResId() {
        return Integer.valueOf(titleResId);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.titleItem) {
            BaseFragment2 fragment = getHostFragment();
            // Hosts that do not implement TitleMenuHandler get no callback for the title item.
            TitleMenuHandler handler = fragment instanceof TitleMenuHandler ? (TitleMenuHandler) fragment : null;
            if (handler != null) {
                handler.onTitleMenuItemSelected();
            }
        }
        // The superclass runs for every item, so its result decides whether the item is consumed.
        return super.onMenuItemSelected(item);
    }
}
