/*
 * Drawable in which each of the five methods shown (setScale, draw, setAlpha, setColorFilter and
 * getOpacity) executes throw null, so every call ends in a NullPointerException.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable extends Drawable {
    public void setScale(float v) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }
}
