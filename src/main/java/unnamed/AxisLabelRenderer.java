/*
 * Draws evenly spaced axis labels onto a canvas, each one either upright or rotated. drawContent
 * splits the axis segment length into equal steps and formats each step value with the axis
 * formatter. It maps each value to an x position inside getInsetBounds and draws the label a text
 * height above the bottom of the view. getInsetBounds narrows the parent bounds by inset on both
 * sides. When inset is non-zero it copies into the one shared bounds rectangle, so a caller must
 * not keep the returned rectangle across calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

public class AxisLabelRenderer extends AxisRendererBase {
    public float inset;
    public float rotation;
    public int textColor = -6710887;
    public final RectF bounds = new RectF();

    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public RectF getInsetBounds() {
        RectF bounds = super.getInsetBounds();
        // With no inset the parent's rectangle is returned as is, without a copy into bounds.
        if (this.inset == 0.0F) {
            return bounds;
        } else {
            this.bounds.set(bounds);
            final RectF bounds2 = this.bounds;
            bounds2.left += this.inset;
            bounds2.right -= this.inset;
            return bounds2;
        }
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setInset(float inset) {
        this.inset = inset;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public TextPaint createPaint() {
        final TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        // The size is 12 times the screen density plus half a pixel, so a density of 2.0 gives
        // 24.5 pixels.
        textPaint.setTextSize(Resources.getSystem().getDisplayMetrics().density * 12.0f + 0.5f);
        return textPaint;
    }

    @Override
    public void drawContent(Canvas canvas, final int positionCnt) {
        final int labelCount = this.getAxis().getSegment();
        Integer positiveCount;
        if (labelCount > 0) {
            positiveCount = labelCount;
        } else {
            positiveCount = null;
        }
        // Fall back to a single step when the axis reports no labels
        final int stepCount = (positiveCount != null) ? positiveCount : 1;
        // With a segment length of 100 and 4 segments the step is 25, and the loop below draws the
        // labels for 0, 25, 50, 75 and 100.
        final float step = this.getAxis().getSegmentLength() / stepCount;
        // The baseline sits one text size above the bottom edge, so the labels fit inside the
        // view.
        final float baseline = this.getView().getHeight() - this.getPaint().getTextSize();
        final RectF insetBounds = this.getInsetBounds();
        this.getPaint().setColor(this.textColor);
        this.getPaint().setTextAlign(Paint.Align.CENTER);
        if (stepCount >= 0) {
            int i = 0;
            while (true) {
                final float value = i * step;
                final String label = this.getAxis().getFormat().invoke(i, value);
                final float position = this.getAxis().valueToX(insetBounds, value);
                final float rotation = this.rotation;
                if (rotation == 0.0f) {
                    canvas.drawText(label, position, baseline, this.getPaint());
                } else {
                    // The canvas is moved to the label anchor before rotating, so each label turns
                    // about its own position; restoreToCount in finally undoes the transform even
                    // if drawText throws.
                    final int save = canvas.save();
                    canvas.translate(position, baseline);
                    canvas.rotate(rotation);
                    try {
                        canvas.drawText(label, 0.0f, 0.0f, this.getPaint());
                    } finally {
                        canvas.restoreToCount(save);
                    }
                }
                // The check comes after the draw, so the last index is included and stepCount + 1
                // labels are drawn.
                if (i == stepCount) {
                    break;
                }
                ++i;
            }
        }
    }
}
