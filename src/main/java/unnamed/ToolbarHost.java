/*
 * Contract for a host that exposes its Toolbar, reports whether it is visible, and can hide it or
 * show a placeholder.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarHost {

    Toolbar getToolbar();

    boolean isToolbarVisible();

    void hideToolbar();

    void showShowToolbarPlaceholder();
}
