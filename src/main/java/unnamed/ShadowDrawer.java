/*
 * Paints soft shadows for corners and edges, using gradients between three alpha levels of one
 * shadow color. updateColors derives those colors, drawCorner fills a radial gradient over an arc,
 * and drawEdge fills a vertical linear gradient over a rectangle. The gradient color and position
 * arrays are static and are overwritten on every draw, so all instances share them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowDrawer {
    public static final float[] RADIAL_POSITIONS;
    public static final float[] LINEAR_POSITIONS;
    public static final int[] RADIAL_COLORS;
    public static final int[] LINEAR_COLORS;
    public int fullColor;
    public int midColor;
    public int clearColor;
    public final Path arcPath;
    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint arcPaint;
    public final Paint rectPaint;

    public ShadowDrawer() {
        this(-16777216);
    }

    public ShadowDrawer(int shadowColor) {
        this.arcPath = new Path();
        this.clearPaint = new Paint();
        // cornerPaint must exist before updateColors runs, because updateColors sets its color.
        this.cornerPaint = new Paint();
        this.updateColors(shadowColor);
        this.clearPaint.setColor(0);
        this.arcPaint = new Paint(Paint.DITHER_FLAG);
        this.arcPaint.setStyle(Paint.Style.FILL);
        // Copies arcPaint, so rectPaint also has dithering and the fill style.
        this.rectPaint = new Paint(this.arcPaint);
    }

    /**
     * Mutates bounds: for a non-negative sweep it is grown by shadowSize on each side, the
     * original wedge is clipped out, and the shadow fades outward. A negative sweep draws inner
     * shading that grows toward the edge.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize, float start, float sweep) {
        boolean isInnerArc = sweep < (float) 0;
        Path arcPath = this.arcPath;
        float centerX;
        float s2;
        float c2;
        if (isInnerArc) {
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = this.clearColor;
            RADIAL_COLORS[2] = this.midColor;
            RADIAL_COLORS[3] = this.fullColor;
        } else {
            arcPath.rewind();
            centerX = bounds.centerX();
            float centerY = bounds.centerY();
            arcPath.moveTo(centerX, centerY);
            arcPath.arcTo(bounds, start, sweep);
            arcPath.close();
            float inset = (float) (-shadowSize);
            bounds.inset(inset, inset);
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = this.fullColor;
            RADIAL_COLORS[2] = this.midColor;
            RADIAL_COLORS[3] = this.clearColor;
        }

        s2 = bounds.width() / (float) 2;
        // A zero or negative width returns without drawing, which also keeps the gradient radius
        // positive.
        if (s2 <= (float) 0) {
            return;
        }

        // Solid color ends where the shadow band begins. With width 40 and shadowSize 4, the
        // radius is 20, so c2 = 0.8 and the middle stop is 0.9.
        c2 = 1.0F - (float) shadowSize / s2;
        RADIAL_POSITIONS[1] = c2;
        RADIAL_POSITIONS[2] = c2 + (1.0F - c2) / (float) 2;
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), s2, RADIAL_COLORS, RADIAL_POSITIONS, Shader.TileMode.CLAMP);
        this.arcPaint.setShader(gradient);

        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0F, bounds.height() / bounds.width());

        if (!isInnerArc) {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, this.clearPaint);
        }

        canvas.drawArc(bounds, start, sweep, true, this.arcPaint);
        canvas.restore();
    }

    /**
     * Mutates bounds by raising its top by shadowSize while its bottom stays put; top 10, bottom
     * 20 and size 4 become top 6, bottom 20. The gradient runs from clear at the top to full at
     * the bottom.
     */
    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize) {
        bounds.bottom += (float) shadowSize;
        bounds.offset(0.0F, (float) (-shadowSize));
        LINEAR_COLORS[0] = this.clearColor;
        LINEAR_COLORS[1] = this.midColor;
        LINEAR_COLORS[2] = this.fullColor;
        float left = bounds.left;
        float top = bounds.top;
        float endX = bounds.left;
        float bottom = bounds.bottom;
        Shader gradient = new LinearGradient(left, top, endX, bottom, LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP);
        this.rectPaint.setShader(gradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.rectPaint);
        canvas.restore();
    }

    public Paint getCornerPaint() {
        return this.cornerPaint;
    }

    public void updateColors(int shadowColor) {
        // Alpha 68 is used for the solid part, 20 for the midpoint and 0 for the fade end. Only
        // cornerPaint is updated here; the gradient paints pick up the new colors on their next
        // draw.
        this.fullColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 68);
        this.midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 20);
        this.clearColor = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowColor, 0);
        this.cornerPaint.setColor(this.fullColor);
    }

    static {
        RADIAL_POSITIONS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
        LINEAR_POSITIONS = new float[]{0.0F, 0.5F, 1.0F};
        RADIAL_COLORS = new int[4];
        LINEAR_COLORS = new int[3];
    }
}
