/*
 * Draws one edge of a shape into an ArcPath. The edge is either a straight line to length, or a
 * line broken by a cutout centred at center plus horizontalOffset and joined to the edge by two
 * rounded corners. The cutout is a single circular arc when the cradle counts as round, and
 * otherwise two arcs joined by a straight segment. interpolation scales the corners and blends the
 * vertical offset, so 0 gives a flat edge. Every field starts at zero, so a new instance draws a
 * plain line.
 */
package unnamed;

public class CradleShape extends EdgeTreatment implements Cloneable {
  public float getCornerRadius() {
    return cornerRadius;
  }

  public void setCornerRadius(float value) {
    cornerRadius = value;
  }

  public float getCradleWidth() {
    return cradleWidth;
  }

  public void setCradleWidth(float value) {
    cradleWidth = value;
  }

  public float getCradleHeight() {
    return cradleHeight;
  }

  public void setCradleHeight(float value) {
    cradleHeight = value;
  }

    public float getCradleSpan() {
        return cradleSpan;
    }

    public void setCradleSpan(float value) {
        cradleSpan = value;
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public void setCradleVerticalOffset(float value) {
        // Zero is accepted; only negative values reach Preconditions.fail.
        if (!(value < (float)0)) {
            cradleVerticalOffset = value;
        } else {
            Preconditions.fail("cradleVerticalOffset must be positive.");
        }
    }

    public void setHorizontalOffset(float value) {
        horizontalOffset = value;
    }

    @Override
    public void draw(
            float length,
            float center,
            float interpolation,
            ArcPath path) {
        float height = this.cradleHeight;
        if (height == 0.0F) {
            path.lineTo(length, 0.0F);
        } else {
            // The radius is span plus half the height: span 5 and height 20 give 15.
            float cradleRadius = (this.cradleSpan * 2.0F + height) / 2.0F;
            float cornerSize = interpolation * cornerRadius;
            float cradleCenter = center + horizontalOffset;
            // At interpolation 0 this equals cradleRadius, so the ratio check below draws a
            // straight line; at 1 it is cradleVerticalOffset.
            float verticalOffset = cradleVerticalOffset * interpolation + (1.0F - interpolation) * cradleRadius;
            if (verticalOffset / cradleRadius >= 1.0F) {
                path.lineTo(length, 0.0F);
            } else {
                float width = this.cradleWidth;
                float scaledWidth = width * interpolation;
                // A width of -1 or one matching the height gives a round cradle.
                boolean roundCradle = width == -1.0F || Math.abs(width * 2.0F - height) < 0.1F;
                float arcOffset;
                // Round means twice the width lies within 0.1 of the height (width 10, height 20);
                // otherwise the vertical offset is dropped and the cutout arc is widened by 1.75
                // degrees.
                if (!roundCradle) {
                    arcOffset = 1.75F;
                    verticalOffset = 0.0F;
                } else {
                    arcOffset = 0.0F;
                }

                float distanceBetweenCenters = cradleRadius + cornerSize;
                float distanceY = verticalOffset + cornerSize;
                // Each corner circle touches the cutout circle, so their centres lie cradleRadius
                // plus cornerSize apart; Pythagoras gives the horizontal gap. With radius 15,
                // corner 4 and offset 0 this is sqrt(19*19 - 4*4), about 18.57.
                float distanceX = (float) Math.sqrt(distanceBetweenCenters * distanceBetweenCenters - distanceY * distanceY);
                float leftCornerX = cradleCenter - distanceX;
                float rightCornerX = cradleCenter + distanceX;
                // For those numbers, atan(18.57 / 4) is about 77.8 degrees, which leaves a cutout
                // arc offset of about 12.2.
                float cornerAngle = (float) Math.toDegrees(Math.atan(distanceX / distanceY));
                float cutoutArcOffset = 90.0F - cornerAngle + arcOffset;
                path.lineTo(leftCornerX, 0.0F);
                float cornerDiameter = cornerSize * 2.0F;
                // The corner circle's bounds centre it at (leftCornerX, cornerSize); the arc
                // starts at 270 degrees and sweeps cornerAngle.
                path.addArc(leftCornerX - cornerSize, 0.0F, leftCornerX + cornerSize, cornerDiameter, 270.0F, cornerAngle);
                if (roundCradle) {
                    // These bounds describe a circle of cradleRadius centred at (cradleCenter,
                    // -verticalOffset); with an offset of 12.2, the arc starts at 167.8 degrees
                    // and sweeps -155.6.
                    path.addArc(cradleCenter - cradleRadius, -cradleRadius - verticalOffset, cradleCenter + cradleRadius,
                            cradleRadius - verticalOffset, 180.0F - cutoutArcOffset, cutoutArcOffset * 2.0F - 180.0F);
                } else {
                    float span = this.cradleSpan;
                    float scaledDiameter = scaledWidth * 2.0F;
                    float cradleLeft = cradleCenter - cradleRadius;
                    // Each of the two arcs sweeps half the round-cradle angle and they are joined
                    // by a segment at depth span plus scaledWidth; the right arc ends at
                    // cradleRight.
                    path.addArc(cradleLeft, -(scaledWidth + span), span + scaledDiameter + cradleLeft, span + scaledWidth,
                            180.0F - cutoutArcOffset, (cutoutArcOffset * 2.0F - 180.0F) / 2.0F);
                    float cradleRight = cradleCenter + cradleRadius;
                    span = this.cradleSpan;
                    path.lineTo(cradleRight - (span / 2.0F + scaledWidth), span + scaledWidth);
                    span = this.cradleSpan;
                    path.addArc(cradleRight - (scaledDiameter + span), -(scaledWidth + span), cradleRight, span + scaledWidth,
                            90.0F, cutoutArcOffset + -90.0F);
                }

                path.addArc(rightCornerX - cornerSize, 0.0F, rightCornerX + cornerSize, cornerDiameter, 270.0F - cornerAngle, cornerAngle);
                path.lineTo(length, 0.0F);
            }
        }
    }

    public CradleShape() {
    }

    public float cornerRadius;
    public float cradleWidth;
    public float cradleHeight;
    public float cradleSpan;
    public float horizontalOffset;
    public float cradleVerticalOffset;
}
