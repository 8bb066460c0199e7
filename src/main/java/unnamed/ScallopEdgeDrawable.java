/*
 * Draws one colour of filled shape whose bottom edge is a row of semicircular scallops, topped by
 * a rounded band. getEdgePath builds the outline. draw fills the path from createPath, then the
 * band, with the shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class ScallopEdgeDrawable extends EdgeDrawable {
    public final int scallopSizePx;
    public final int scallopColor;
    public final RectF scallopRect;
    public int edgeHeight;

    public ScallopEdgeDrawable() {
        // Sixteen density-independent pixels rounded to whole pixels: density 2.0 gives 32.5,
        // truncated to 32.
        this.scallopSizePx = (int) ((float) '\u0010' * GlobalContext.INSTANCE.getDisplayProperties().density() + 0.5F);
        this.scallopColor = AppContext2.getInstance().getColor(R.color.darkPurple);
        this.scallopRect = new RectF();
    }

    @Override
    public void draw(final Canvas canvas, final int width, final int height) {
        canvas.getClass();
        this.getPaint().setColor(this.scallopColor);
        canvas.drawPath(this.createPath(width, height), this.getPaint());
        // The band is twice edgeHeight tall with corner radius edgeHeight, so its rounded top
        // corners cap the path, which starts at edgeHeight.
        this.scallopRect.set(0.0F, 0.0F, (float) width, (float) (this.edgeHeight << 1));
        RectF rect = this.scallopRect;
        int radius = this.edgeHeight;
        canvas.drawRoundRect(rect, (float) radius, (float) radius, this.getPaint());
    }

    @Override
    public void getEdgePath(final int width, final int height, final Path path) {
        path.getClass();
        super.getEdgePath(width, height, path);
        // The count is made even by dropping one: width 360 with size 32 gives 11, cut to 10, so
        // each scallop is 36 wide.
        int count = width / this.scallopSizePx;
        if (count % 2 != 0) {
            --count;
        }

        float scallopWidth = (float) width / (float) count;
        path.reset();
        path.moveTo(0.0F, (float) this.edgeHeight);
        path.lineTo(0.0F, (float) height);

        for (int index = 0; index < count; ++index) {
            this.scallopRect.set((float) index * scallopWidth, (float) height - scallopWidth, (float) (index + 1) * scallopWidth, (float) height);
            // Each arc runs from the left of its square through the bottom to the right, so every
            // scallop dips down to height; arcTo links it to the previous point with a line.
            path.arcTo(this.scallopRect, 180.0F, -180.0F);
        }

        path.lineTo((float) width, (float) this.edgeHeight);
        path.close();
    }
}
