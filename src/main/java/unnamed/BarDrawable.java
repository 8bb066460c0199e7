package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A chapter number's badge: its label centred in a rounded outline, both in one colour.
 * setGap sets the corner radius, setWidth the label's text size (both in pixels).
 */
public final class BarDrawable extends Drawable {
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private String label = "";

    public BarDrawable() {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(ScreenMetrics.Companion.current().density());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setGap(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public final void setColor(int color) {
        outlinePaint.setColor(color);
        textPaint.setColor(color);
        invalidateSelf();
    }

    public final void setWidth(int textSize) {
        textPaint.setTextSize(textSize);
        invalidateSelf();
    }

    public final void setLabel(String label) {
        this.label = label;
        invalidateSelf();
    }

    /** The width that the text takes in this badge's text size. */
    public final float measureText(String text) {
        return textPaint.measureText(text);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = outlinePaint.getStrokeWidth() / 2f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        canvas.drawRoundRect(rect, radius, radius, outlinePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(label, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        outlinePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outlinePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
