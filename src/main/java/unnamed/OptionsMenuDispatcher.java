/*
 * Dispatches options-menu events to the menu callbacks kept in its recency set. Menu creation is
 * offered to every callback and reports whether any of them handled it. Item selection stops at
 * the first callback that returns true.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.Iterator;
import java.util.List;

public final class OptionsMenuDispatcher extends RecencySet<MenuCallbacks> {
    public OptionsMenuDispatcher() {
        super(false);
    }

    public final boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        List<MenuCallbacks> callbacks = this.getItems();
        boolean res = false;
        // An empty callback list means nothing handled the menu.
        if (callbacks != null && callbacks.isEmpty()) {
            return false;
        } else {
            Iterator<MenuCallbacks> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                MenuCallbacks callback = iterator.next();
                // Every callback is asked, even after one has handled the menu.
                if (callback.onCreateMenu(menu, menuInflater) && !res) {
                    res = true;
                }
            }
            return res;
        }
    }

    public final boolean dispatchItemSelected(MenuItem item) {
        boolean handled = false;
        List<MenuCallbacks> callbacks = this.getItems();
        if (callbacks != null && callbacks.isEmpty()) {
            return false;
        } else {
            Iterator<MenuCallbacks> it = callbacks.iterator();
            while (it.hasNext()) {
                MenuCallbacks receiver = it.next();
                // Later callbacks never see an item once one has handled it, so the order from
                // getItems decides which one wins.
                if (receiver.onMenuItemSelected(item)) {
                    return true;
                }
            }
            // Reached only when no callback handled the item, so this is always false.
            return handled;
        }
    }
}
