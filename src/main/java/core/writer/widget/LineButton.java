/*
 * A button that draws a thin line along its top and bottom edges while it is not pressed, with
 * color and thickness from styled attributes. Once inflation finishes, it tints its compound
 * drawables with a color list.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import e.b.q.e_2;

import common.app.Styleables;
import common.app.util.DateUtil;
import common.base.util.ArrayUtil;

public class LineButton extends e_2 {
    public final Paint linePaint = new Paint();
    public int lineColor;
    public float lineStroke;
    public final ColorStateList tint;

    public LineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.lineButton);
        // Defaults are color 0x20000000 and a stroke of 1 pixel, since getDimension returns
        // pixels.
        lineColor = a.getColor(0, 0x20000000);
        lineStroke = a.getDimension(1, 1f);
        tint = a.getColorStateList(2);
        a.recycle();
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineStroke() {
        return lineStroke;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isPressed()) {
            final int width = getWidth();
            final int height = getHeight();
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineStroke);
            canvas.drawLine(0, 0, width, 0, linePaint);
            // The bottom line sits at height minus the stroke, so a 48 px tall button with a 2 px
            // stroke draws it at y = 46.
            canvas.drawLine(0, height - lineStroke, width, height - lineStroke, linePaint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final Drawable[] drawables = getCompoundDrawablesRelative();
        // Tinting waits for inflation so that drawables set from the layout are present. Each
        // slot, null or not, goes to applyTint with the same tint.
        for (int i = 0, n = ArrayUtil.size(drawables); i < n; ++i) {
            DateUtil.applyTint(this, drawables[i], tint);
        }
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setLineStroke(float lineStroke) {
        this.lineStroke = lineStroke;
        invalidate();
    }
}
