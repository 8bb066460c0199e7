/*
 * Decoration whose draw paints nothing; getClass only fails on a null canvas.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasDrawer extends BaseDecoration {

    @Override
    public void draw(Canvas canvas, int x, int y) {
        canvas.getClass();
    }

}
