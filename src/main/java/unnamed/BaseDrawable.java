package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints with one Paint, made on first use by createPaint (anti-aliased unless a
 * subclass makes another); alpha and colour filter go to that paint.
 */
abstract public class BaseDrawable extends Drawable {
    public Paint paint;

    public Paint createPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final Paint getPaint() {
        if (paint == null) {
            paint = createPaint();
        }
        return paint;
    }

    @Override
    public void setAlpha(int alpha) {
        getPaint().setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
