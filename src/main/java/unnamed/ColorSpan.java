package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A theme background of one colour (ColorSpec's paper): it fills what it is drawn on. */
public final class ColorSpan extends CanvasItem {
    private int color;

    public ColorSpan(int color) {
        super();
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawColor(color);
    }
}
