package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints with one Paint, made on first use by createPaint(). Alpha and colour
 * filter go to that paint.
 */
public abstract class BasePaintDrawable extends Drawable {
    public Paint paint;

    public Paint createPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final Paint getPaint() {
        if (this.paint == null) {
            this.paint = createPaint();
        }
        return this.paint;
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
