/*
 * Draws a circle into an ArcPath; drawCircleInRect takes the radius from the measurer's corner
 * radius for the given bounds.
 */
package unnamed;

import android.graphics.RectF;

public class CanvasShapeRenderer {
  public void drawCircle(ArcPath canvas, float cx, float cy, float radius) {
    throw null;
  }

  public void drawCircleInRect(ArcPath canvas, float cx, float cy, RectF bounds, RectMeasurer measurer) {
    this.drawCircle(canvas, cx, cy, measurer.measureCornerRadius(bounds));
  }
}
