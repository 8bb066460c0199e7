/*
 * A Drawable in which every method, setFraction included, throws a NullPointerException, so it can
 * be neither drawn nor configured.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable2 extends Drawable
{
    @Override
    public void draw(final Canvas canvas) {
        throw null;
    }

    @Override
    public void setAlpha(final int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }

    public void setFraction(final float fraction) {
        throw null;
    }
}
