/*
 * Called with the toolbar and the resource id of a selected item.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarItemListener {
    void onItemSelected(Toolbar toolbar, int resId);
}
