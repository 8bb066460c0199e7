package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.Iterator;
import java.util.List;

/**
 * Sends menu events to the held MenuCallbacks in the order that getList returns them.
 */
public final class OptionsMenuDispatcher extends RecencySet<MenuCallbacks> {
    public OptionsMenuDispatcher() {
        super(false);
    }

    /**
     * Returns true when any callback's onCreateMenu returned true, and false for an empty list.
     */
    public final boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        List<MenuCallbacks> item = this.getItems();
        boolean res = false;
        if (item != null && item.isEmpty()) {
            return false;
        } else {
            Iterator<MenuCallbacks> iterator = item.iterator();
            while (iterator.hasNext()) {
                MenuCallbacks item2 = iterator.next();
                // Every callback is asked, even after one has handled the menu.
                if (item2.onCreateMenu(menu, menuInflater) && !res) {
                    res = true;
                }
            }
            return res;
        }
    }

    /**
     * Stops at the first callback that handles the item. Later callbacks never see it, so list
     * order decides priority.
     */
    public final boolean dispatchItemSelected(MenuItem item) {
        boolean handled = false;
        List<MenuCallbacks> item2 = this.getItems();
        if (item2 != null && item2.isEmpty()) {
            return false;
        } else {
            Iterator<MenuCallbacks> it = item2.iterator();
            while (it.hasNext()) {
                MenuCallbacks receiver = (MenuCallbacks) it.next();
                if (receiver.onMenuItemSelected(item)) {
                    return true;
                }
            }
            return handled;
        }
    }
}
