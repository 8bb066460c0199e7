/*
 * Corner style that draws an arc whose radius is factor times size, then a straight line to the
 * point at that radius and angle.
 */
package unnamed;

public class RoundedCornerStyle extends CornerStyle {
   public float scale = -1.0F;

   @Override
   public void drawArc(ShapeCorner path, float angle, float factor, float size) {
      float radius = factor * size;
      path.arcTo(0.0F, radius, 180.0F, 180.0F - angle);
      double distance = (double)radius;
      double sin = Math.sin(Math.toRadians((double)angle));
      // The sine of (90 - angle) is the cosine of angle, so the line ends at (r·sin a, r·cos a);
      // for a = 30 and r = 10 that is (5, 8.66).
      float endY = (float)(Math.sin(Math.toRadians((double)(90.0F - angle))) * distance);
      path.lineTo((float)(distance * sin), endY);
   }
}
