/*
 * ShapeEdge that draws a straight edge with an optional cradle cut into it. The cradle is sized
 * from boxHeight, cornerRadius and cradleWidth and moved sideways by horizontalShift. buildPath
 * appends line and arc segments to the given ShapeCorner, ending at (rightBoundary, 0). It falls
 * back to a single straight line when boxHeight is zero or when the cradle would not reach the
 * edge. The setters only store values for the next buildPath call, and arrowOffset chooses between
 * a round cradle and an arrow-shaped one.
 */
package unnamed;

public class TooltipShape extends ShapeEdge implements Cloneable {

    public float   horizontalShift;

    public float   arrowOffset;

    public float   cornerRadius;

    public float   boxHeight;

    public float   cradleVerticalOffset;

    public float   cradleWidth;

    public float getCradleWidth() {
        return cradleWidth;
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public float getBoxHeight() {
        return boxHeight;
    }

    public void setCradleVerticalOffset(float f) {
        // Negative offsets go to ArgumentChecks.fail, and if that returns the field is left
        // unchanged. Zero is accepted.
        if (f < 0) {
            ArgumentChecks.fail("cradleVerticalOffset must be positive.");
            return;
        }
        this.cradleVerticalOffset = f;
    }

    public void setArrowOffset(float offset) {
        arrowOffset = offset;
    }

    public void setCornerRadius(float f) {
        this.cornerRadius = f;
    }

    public float getArrowOffset() {
        return arrowOffset;
    }

    public void setHorizontalShift(float shift) {
        this.horizontalShift = shift;
    }

    @Override
    public void buildPath(float rightBoundary, float baseCenter, float cornerSize, ShapeCorner shapeDrawable) {
        if (boxHeight == 0.0f) {
            shapeDrawable.lineTo(rightBoundary, 0.0f);
            return;
        }
        float centerX = baseCenter;
        float topRectHeight = boxHeight;
        // Half of boxHeight plus two corner radii. For example, boxHeight 20 and cornerRadius 5
        // give (20 + 10) / 2 = 15, which serves as the cradle's radius.
        topRectHeight = (1.0f * topRectHeight + (cornerRadius * 2.0f)) / 2.0f;
        // Radius of the small arcs joining the cradle to the edge
        float cradleRadius = cornerSize * cradleWidth;
        float radius = topRectHeight;

        centerX = centerX + horizontalShift;

        // cornerSize blends from the full radius at 0 toward cradleVerticalOffset at 1. For
        // example, radius 15, offset 5 and cornerSize 0.5 give 7.5 + 2.5 = 10.
        float cradleYDelta = ((1.0f - cornerSize) * topRectHeight) + (cornerSize * cradleVerticalOffset);

        if ((cradleYDelta / radius) >= 1.0f) { // the cradle would not show on the edge
            shapeDrawable.lineTo(rightBoundary, 0.0f);
            return;
        }
        float arrowAnim = arrowOffset;

        arrowAnim = arrowAnim * cornerSize;
        float onDrawableBalloon = boxHeight;
        // The round cradle is used when arrowOffset is -1 or when twice arrowOffset is within 0.1
        // of boxHeight. Otherwise the arrow form shifts its arc start by 1.75 degrees and centres
        // the cradle on the edge.
        boolean baseline = (arrowOffset == -1.0f) || (Math.abs(arrowOffset * 2.0f - onDrawableBalloon) < 0.1f);

        float balloonRise = 0.0f;

        if (!baseline) {
            balloonRise = 1.75f;
            cradleYDelta = 0;
        }
        float triHyp = topRectHeight + cradleRadius;
        float triAdj = cradleYDelta + cradleRadius;
        // This is the horizontal distance from the cradle centre to the centres of the two small
        // joining arcs. The ratio check above keeps triAdj below triHyp, so the square root's
        // argument stays positive.
        float opp = (float) Math.sqrt((triHyp * triHyp) - (triAdj * triAdj));
        float leftX = centerX - opp;
        float rightX = centerX + opp;
        float arcRise = (float) Math.toDegrees(Math.atan(opp / triAdj));
        float arcStart = 90.0f - arcRise + balloonRise;

        shapeDrawable.lineTo(leftX, 0.0F);
        // Left side of the cradle
        shapeDrawable.arcTo(leftX - cradleRadius, 0.0f, leftX + cradleRadius, cradleRadius * 2.0f, 270.0f, arcRise);

        if (baseline) {
                shapeDrawable.arcTo(centerX - topRectHeight, -topRectHeight - cradleYDelta, centerX + topRectHeight, topRectHeight - cradleYDelta, 180.0f - arcStart, (arcStart * 2.0f) - 180.0f);
        } else {
                float startArrowAngle = (arcStart * 2.0f) - 180.0f;
                startArrowAngle /= 2;
                shapeDrawable.arcTo(centerX - topRectHeight, -(cornerRadius + arrowAnim), cornerRadius + 2 * arrowAnim + (centerX - topRectHeight), cornerRadius + arrowAnim, 180.0f - arcStart, startArrowAngle);
                shapeDrawable.lineTo(centerX + topRectHeight - (cornerRadius / 2 + arrowAnim), arrowAnim + cornerRadius);
                shapeDrawable.arcTo(centerX + topRectHeight - (cornerRadius + 2 * arrowAnim), -(cornerRadius + arrowAnim), centerX + topRectHeight, cornerRadius + arrowAnim, 90.0f, arcStart - 90.0f);
        }
        //The right side of the cradle.
        shapeDrawable.arcTo(rightX - cradleRadius, 0.0F, rightX + cradleRadius, cradleRadius * 2.0f, 270.0f - arcRise, arcRise);
        shapeDrawable.lineTo(rightBoundary, 0.0F);
    }

    public void setCradleWidth(float width) {
        this.cradleWidth = width;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setBoxHeight(float height) {
        this.boxHeight = height;
    }
}
