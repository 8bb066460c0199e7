package unnamed;

import android.view.SubMenu;

public interface MenuSubMenu extends MenuCompat, SubMenu {}
