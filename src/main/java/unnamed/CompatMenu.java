package unnamed;

import android.view.Menu;

/**
 * 支持Compat的Menu
 */
public interface CompatMenu extends Menu {
}
