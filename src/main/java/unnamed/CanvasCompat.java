/*
 * Passes straight to Canvas.saveLayerAlpha and returns the save count to hand to restoreToCount.
 */
package unnamed;

import android.graphics.Canvas;

public class CanvasCompat {

  public static int saveLayerAlphaCompat(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }
}
