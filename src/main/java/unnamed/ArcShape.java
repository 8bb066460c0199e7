package unnamed;

public class ArcShape extends CanvasShapeRenderer {

   public float sweepAngle = -1f;

   // Arc of radius x * length, followed by a line to the point at the given angle on that radius.
   @Override
   public void drawCircle(ArcPath arc, float angle, float length, float x) {
      // Radius grows with length, scaled by x.
      float r = x * length;
      arc.initialize(0.0f, r, 180.0f, 180.0f - angle);
      // sin(90 − angle) equals cos(angle); angle 90 gives the point (r, 0).
      arc.lineTo((float) (Math.sin(Math.toRadians(angle)) * r), (float) (Math.sin(Math.toRadians(90.0f - angle)) * r));
   }
}
