/*
 * Draws a corner as two arc calls: arcTo from (0, radius × interpolation) with 180 and 180 −
 * angle, then addArc over a square whose side is twice that scaled radius, starting at 180 and
 * sweeping by angle.
 */
package unnamed;

public class ArcEdgeTreatment extends CornerTreatment {
  public float edgeAngle = -1f;

  public ArcEdgeTreatment() {}

  @Override
  public void getCornerPath(
      ShapeCorner shapePath,
      float angle,
      float interpolation,
      float radius) {

    shapePath.arcTo(
        0,
        radius * interpolation,
        180,
        180 - angle);

    // For example, radius 8 at interpolation 0.5 gives a scaled radius of 4 and a square side of
    // 8.
    float diameter = radius * interpolation * 2;
    shapePath.addArc(
        0,
        0,
        diameter,
        diameter,
        180,
        angle);
  }
}
