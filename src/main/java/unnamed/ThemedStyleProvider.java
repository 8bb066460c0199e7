/*
 * Base class of per-item styling hooks that can be passed in a Parcel. Every hook defaults to no
 * change: drawables and colors come back null and text comes back as given, so subclasses override
 * only what they style.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * This class leaves describeContents and writeToParcel unimplemented, so each concrete subclass
 * must supply them.
 */
public abstract class ThemedStyleProvider implements Parcelable {

    public void onAttach(Context context) {
    }

    /**
     * Every hook receives the current theme, theme count, item index and checked and enabled
     * states, so a subclass can vary its result per state.
     */
    public Drawable getStartDrawable(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public Drawable getEndDrawable(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public ColorStateList getTextColor(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public ColorStateList getTint(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public Drawable getBackground(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public Drawable getForeground(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled) {
        return null;
    }

    public CharSequence decorateText(Context context, int currentTheme, int totalThemes, int index, boolean checked, boolean enabled, CharSequence text) {
        return text;
    }
}
