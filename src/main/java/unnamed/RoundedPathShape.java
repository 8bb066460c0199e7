/*
 * Adds a rounded rectangle to a Path on each reset, after the interface's default reset has run.
 * The bounds span from the origin to (size, xOffset), and each edge is shifted by the matching
 * inset when insets is set. cornerRadius and edgeRadius are passed to addRoundRect as the x and y
 * corner radii, drawn in direction.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedPathShape implements PathResetter {

    public final RectF bounds = new RectF();

    /**
     * When null, the bounds are used without adjustment.
     */
    public RectF insets;

    public float cornerRadius;

    public float edgeRadius;

    public Path.Direction direction;

    public RoundedPathShape() {
        // Both radii default to 16 density-scaled units plus 0.5; for example, density 2 gives
        // 32.5.
        cornerRadius = DisplayProperties.Companion.getOrCreate().getDensity() * 16f + 0.5f;
        edgeRadius = DisplayProperties.Companion.getOrCreate().getDensity() * 16f + 0.5f;
        direction = Path.Direction.CW;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final void setEdgeRadius(float edgeRadius) {
        this.edgeRadius = edgeRadius;
    }

    @Override
    public void reset(final Path path, float size, float xOffset, float yOffset) {
        PathResetter.super.reset(path, size, xOffset, yOffset);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = size;
        bounds.bottom = xOffset;
        if (insets != null) {
            // Each inset is added to its own edge, including right and bottom, so positive right
            // or bottom insets enlarge the rectangle; for example, size 100 with insets.right 10
            // gives right 110.
            bounds.left += insets.left;
            bounds.top += insets.top;
            bounds.right += insets.right;
            bounds.bottom += insets.bottom;
        }
        path.addRoundRect(bounds, cornerRadius, edgeRadius, direction);
    }
}
