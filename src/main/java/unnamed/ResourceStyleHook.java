/*
 * Parcelable base class of overridable styling hooks for drawables, colour lists and labels; each
 * default returns null or the given title, so a subclass overrides only the hooks it needs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

public abstract class ResourceStyleHook implements Parcelable {

    /**
     * Returns null for any arguments; the int and boolean parameters are not read here and are
     * left to overrides.
     */
    public Drawable getDrawable(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public ColorStateList getColorStateList(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public ColorStateList getTintList(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public Drawable getCloseIcon(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public Drawable getEndIcon(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    public Drawable getBackground(Context context, int i, int i2, int i3, boolean z, boolean z2) {
        return null;
    }

    /**
     * Returns currentTitle unchanged by default.
     */
    public CharSequence getLabel(Context context, int titleResId, int viewType, int position, boolean isScrolled, boolean isSelected, CharSequence currentTitle) {
        return currentTitle;
    }

    /**
     * Holds no state here, so clearing does nothing.
     */
    public void clearCache(Context context) {
    }
}
