/*
 * Forwards each toolbar menu click to MenuCallbacks.onMenuItemSelected and returns whether it was
 * handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarClickListener implements Toolbar.OnMenuItemClickListener {
	public final MenuCallbacks menuCallbacks;

	public ToolbarClickListener(MenuCallbacks menuCallbacks) {
		this.menuCallbacks = menuCallbacks;
	}

	@Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
		MenuCallbacks menuCallbacks = this.menuCallbacks;
		// A null item throws NullPointerException here before delegating.
		menuItem.getClass();
		return menuCallbacks.onMenuItemSelected(menuItem);
	}
}
