/*
 * Paints the entire canvas with one colour, which can be changed after construction through
 * setColor. The paint and the image dimensions passed to draw are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class ColorFill extends DrawableItem {

    public int color;

    public ColorFill(int color) {
        super(null, 1, null);
        this.color = color;
    }

    public final void setColor(int i) {
        this.color = i;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int imgWidth, int imgHeight) {
        // drawColor covers the whole clip area whatever bounds the caller gives.
        canvas.drawColor(this.color);
    }
}
