/*
 * Gives a Drawable bounds at the origin, sized by its intrinsic width and height, either always or
 * only when its current bounds are empty.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class DrawableBounds {
    public static void setIntrinsicBounds(Drawable drawable) {
        drawable.setBounds(intrinsicBounds(drawable));
    }

    public static void setIntrinsicBoundsIfEmpty(Drawable drawable) {
        // Keeps bounds that a caller has already set.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(intrinsicBounds(drawable));
        }
    }

    public static Rect intrinsicBounds(Drawable drawable) {
        return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
