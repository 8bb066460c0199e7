/*
 * Static pass-throughs for resources: colour state lists come from ColorResources, and drawables
 * come from the shared DrawableManager instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ResourceLoader2 {
    public static ColorStateList getColorStateList(Context context, int id) {
        return ColorResources.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.getInstance().getDrawable(context, id);
    }
}
