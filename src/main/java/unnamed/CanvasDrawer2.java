/*
 * Callback that draws onto a given Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer2 {

    void draw(Canvas canvas);
}
