/*
 * Loads a color state list or a drawable by resource ID for a context, sending colors to
 * ContextResources and drawables to the instance DrawableManager.get() returns.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {
    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextResources.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }
}
