/*
 * Wraps an appcompat MenuBuilder and MenuPopupHelper anchored to a view. The menu's callback
 * forwards item selection to the single OnMenuItemClickListener, and reports the selection as
 * unhandled when no listener is set. The two shorter constructors default gravity to 0 and the
 * style to popupMenuStyle with no style resource. Callers fill the menu through getMenu and close
 * it with dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {

	public final Context context;
	public final View anchor;
	public final MenuBuilder menu;
	public final MenuPopupHelper menuPopupHelper;
	/**
	 * The listener is read at selection time, so one set after construction still receives clicks.
	 */
	public OnMenuItemClickListener onMenuItemClickListener;

	public PopupMenu(Context context, View anchor) {
		// A gravity of 0 equals Gravity.NO_GRAVITY.
		this(context, anchor, 0);
	}

	public PopupMenu(Context context, View anchor, int g) {
		this(context, anchor, g, androidx.appcompat.R.attr.popupMenuStyle, 0);
	}

	public PopupMenu(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
		this.context = context;
		this.anchor = anchor;
		menu = new MenuBuilder(context);
		menu.setCallback(new MenuBuilder.Callback() {
			@Override
			public void onMenuModeChange(MenuBuilder menu) {
			}

			@Override
			public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
				// Returning false tells the menu framework the selection was not handled.
				return onMenuItemClickListener != null
						? onMenuItemClickListener.onMenuItemClick(item)
						: false;
			}
		});
		// false is the helper's overflowOnly flag.
		menuPopupHelper = new MenuPopupHelper(context, menu, anchor, false, popupStyleAttr,
				popupStyleRes);
		menuPopupHelper.setGravity(gravity);
		// The dismiss listener does nothing.
		menuPopupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	public void dismiss() {
		menuPopupHelper.dismiss();
	}

	public Menu getMenu() {
		return menu;
	}

	/**
	 * The flag is passed to the helper, which shows item icons when it is true.
	 */
	public void setForceShowIcon(boolean forceShowIcon) {
		menuPopupHelper.setForceShowIcon(forceShowIcon);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	/**
	 *  Callback method to be invoked when a menu item is clicked
	 */
	public interface OnMenuItemClickListener {
		/**
		 *
		 * @param item menu item that was clicked
		 * @return true if the event was handled, false otherwise
		 */
		boolean onMenuItemClick(MenuItem item);
	}
}
