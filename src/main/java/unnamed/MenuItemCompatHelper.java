/*
 * Sets menu item attributes in a portable way. A SupportMenuItem receives each call directly. A
 * plain platform MenuItem receives it through Api26Helper, but only on API 26 or newer. On older
 * platforms the call is silently dropped and no error is raised. setActionProvider differs: it
 * works only for SupportMenuItem. Api26Helper keeps the direct references to API 26 platform
 * setters in their own nested class, apart from the version checks that guard them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;

public final class MenuItemCompatHelper {

    public static void setAlphabeticShortcut(MenuItem item, char ch, int modifiers) {
        // The SupportMenuItem check comes first, so compat items get the shortcut on any API
        // level. For example, a plain MenuItem on API 24 gets nothing.
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setAlphabeticShortcut(ch, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setAlphabeticShortcut3(item, ch, modifiers);
        }
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setIconTintMode(iconTintMode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setIconTintMode3(item, iconTintMode);
        }
    }

    public static void setNumericShortcut(MenuItem item, char ch, int modifiers) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setNumericShortcut(ch, modifiers);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setNumericShortcut3(item, ch, modifiers);
        }
    }

    /**
     * Follows the same fallback rules as the other setters. On a plain MenuItem below API 26 the
     * description is not set.
     */
    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setContentDescription(contentDescription);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setContentDescription3(item, contentDescription);
        }
    }

    public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setIconTintList(iconTintList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setIconTintList3(item, iconTintList);
        }
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setTooltipText(tooltipText);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setTooltipText3(item, tooltipText);
        }
    }

    /**
     * Returns whatever setSupportActionProvider returns for a SupportMenuItem. For any other item
     * the provider is ignored and the same item comes back.
     */
    public static MenuItem setActionProvider(MenuItem item, ActionProvider menuActionProvider) {
        if (item instanceof SupportMenuItem) {
            return ((SupportMenuItem) item).setSupportActionProvider(menuActionProvider);
        }
        return item;
    }

    /**
     * Each method forwards to the platform MenuItem setter with the same name and returns its
     * result, which the callers above discard. Call these only after checking SDK_INT >= 26,
     * because those platform setters exist from API 26.
     */
    public static class Api26Helper {
        public static MenuItem setAlphabeticShortcut3(MenuItem item, char ch, int modifiers) {
            return item.setAlphabeticShortcut(ch, modifiers);
        }

        public static MenuItem setIconTintMode3(MenuItem item, PorterDuff.Mode iconTintMode) {
            return item.setIconTintMode(iconTintMode);
        }

        public static MenuItem setNumericShortcut3(MenuItem item, char ch, int modifiers) {
            return item.setNumericShortcut(ch, modifiers);
        }

        public static MenuItem setContentDescription3(MenuItem item, CharSequence contentDescription) {
            return item.setContentDescription(contentDescription);
        }

        public static MenuItem setIconTintList3(MenuItem item, ColorStateList iconTintList) {
            return item.setIconTintList(iconTintList);
        }

        public static MenuItem setTooltipText3(MenuItem item, CharSequence tooltipText) {
            return item.setTooltipText(tooltipText);
        }
    }
}
