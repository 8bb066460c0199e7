/*
 * Draws a square rounded box. When the view state includes state_checked, the box is filled and
 * overlaid with a check mark; otherwise only its outline is drawn. onBoundsChange sizes the box
 * and rebuilds the check path from three fractional points. draw centers the box in the bounds and
 * picks the paint style and color from the checked flag, which onStateChange keeps in step with
 * the state set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CheckmarkDrawable extends Drawable {
    /**
     * Points are fractions of the box side and are scaled at layout time. For example, with a
     * 72-pixel box START_POINT maps to (11, 33).
     */
    public static final PathPoint START_POINT = new PathPoint(0.15277778f, 0.45833334f);
    public static final PathPoint MID_POINT = new PathPoint(0.3888889f, 0.6944444f);
    public static final PathPoint END_POINT = new PathPoint(0.8472222f, 0.2638889f);

    /**
     * Paints the box. Its style and color are overwritten on every draw.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    /**
     * Stroke-only paint for the check mark, colored with the constructor's third argument.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public final int checkedColor;
    public final int uncheckedColor;

    public boolean checked;

    public CheckmarkDrawable(int checkedColor, int uncheckedColor, int checkColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        strokePaint.setColor(checkColor);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint.Style style;
        int color;
        if (checked) {
            style = Paint.Style.FILL_AND_STROKE;
            color = checkedColor;
        } else {
            style = Paint.Style.STROKE;
            color = uncheckedColor;
        }
        fillPaint.setStyle(style);
        fillPaint.setColor(color);

        Rect bounds = getBounds();
        // Offsets that center the box. With bounds of 100x80 the box side is 70, so left is 15 and
        // top is 5.
        float left = (bounds.width() - rect.width()) / 2;
        float top = (bounds.height() - rect.height()) / 2;
        // The corner radius is one eighth of the box side.
        float radius = rect.width() / 8;

        // The save and restoreToCount pair undoes the translation even if a drawing call throws.
        int save = canvas.save();
        try {
            canvas.translate(left, top);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            if (checked) {
                canvas.drawPath(path, strokePaint);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The smaller side drives everything. For example, bounds of 96x96 give a border of 12 and
        // a box side of 84, and the border becomes the stroke width for both paints.
        float size = Math.min(bounds.width(), bounds.height());
        float border = size / 8;
        float contentSize = size - border;
        rect.set(0, 0, contentSize, contentSize);
        fillPaint.setStrokeWidth(border);
        strokePaint.setStrokeWidth(border);
        // The path is cleared first so repeated bounds changes don't stack check marks.
        path.reset();
        START_POINT.moveTo(path, contentSize);
        MID_POINT.lineTo(path, contentSize);
        END_POINT.lineTo(path, contentSize);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean checked = false;
        // A null state set is treated as empty, which means unchecked.
        int length = stateSet != null ? stateSet.length : 0;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                int state = stateSet[i];
                if (android.R.attr.state_checked == state) {
                    checked = true;
                    break;
                }
            }
        }
        // Returns true only on an actual change, which tells the framework a redraw is needed.
        boolean changed = checked != this.checked;
        if (changed) {
            invalidateSelf();
            this.checked = checked;
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        // Must be true for the framework to deliver state changes to onStateChange.
        return true;
    }

    /**
     * A point in unit coordinates. moveTo and lineTo scale both axes by the same size.
     */
    public static class PathPoint {

        public final float x;
        public final float y;

        public PathPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public void moveTo(Path path, float size) {
            path.moveTo(x * size, y * size);
        }

        public void lineTo(Path path, float size) {
            path.lineTo(x * size, y * size);
        }
    }
}
