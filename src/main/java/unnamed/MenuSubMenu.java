/*
 * Joins the AndroidX SupportMenu and Android SubMenu interfaces into one type with no added
 * members.
 */
package unnamed;

import android.view.SubMenu;

public interface MenuSubMenu extends androidx.core.internal.view.SupportMenu, SubMenu {}
