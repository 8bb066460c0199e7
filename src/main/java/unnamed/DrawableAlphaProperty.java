/*
 * Animatable Integer property that reads and writes a Drawable's alpha, exposed as the shared
 * ALPHA instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }

    @Override
    public void set(Drawable drawable, Integer value) {
        // The Integer is unboxed here, so setting null throws NullPointerException.
        drawable.setAlpha(value);
    }
}
