/*
 * Draws nothing; getClass only makes a null canvas throw NullPointerException.
 */
package unnamed;

import android.graphics.Canvas;

public final class EmptyCanvasDrawer extends CanvasDrawer {

    @Override
    public void draw(Canvas canvas, int trace, int texture) {
        canvas.getClass();
    }

}
