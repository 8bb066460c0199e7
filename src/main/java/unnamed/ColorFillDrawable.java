/*
 * Fills its canvas with an optional background color, then paints a full-width strip from the top
 * of the bounds. setColor sets the strip's height and setPaintColor sets its color. The paint
 * starts with color 0, so the strip appears only once both a non-zero paint color and a positive
 * height are set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorFillDrawable extends PaintBackedDrawable implements DrawableHolder {
    public final Integer color;

    public float height;

    /**
     * When bit 1 of mask is set, the background color becomes null whatever was passed in.
     */
    public ColorFillDrawable(Integer color, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : color);
    }

    public ColorFillDrawable(Integer color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Objects.requireNonNull(canvas);
        Integer color = this.color;
        // drawColor fills the whole current clip, not just getBounds; a null color skips the
        // background.
        if (color != null) {
            canvas.drawColor(color.intValue());
        }
        if (getPaint().getColor() == 0 || this.height <= 0.0f) {
            return;
        }
        canvas.drawRect(0.0f, 0.0f, getBounds().width(), this.height, getPaint());
    }

    @Override
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public Drawable getDrawable() {
        return this;
    }

    @Override
    public void setPaintColor(int paintColor) {
        // Returning early on an unchanged color avoids an invalidate and redraw that would change
        // nothing.
        if (getPaint().getColor() == paintColor) {
            return;
        }
        getPaint().setColor(paintColor);
        invalidateSelf();
    }

    @Override
    public void setColor(int value) {
        // The int is used directly as the strip's height in pixels; an unchanged value skips the
        // invalidate.
        float newHeight = value;
        if (this.height == newHeight) {
            return;
        }
        this.height = newHeight;
        invalidateSelf();
    }
}
