/*
 * Fills a Path with a rounded rectangle sized to the given width and height, which shadow offsets
 * can enlarge. resetPath runs the interface default first, then rebuilds tempRect and adds the
 * round rect with cornerX, cornerY and direction. tempRect is reused on every call rather than
 * allocated anew.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectShape implements PathResetter {
    /**
     * Both radii start at 16 times xdpi() plus 0.5, so an xdpi() of 2 gives 32.5.
     */
    public float cornerX = 16.0F * AppSettings.instance.getOrCreate().xdpi() + 0.5F;
    public float cornerY;
    public Path.Direction direction;
    public final RectF tempRect;
    public RectF shadow;

    public RoundedRectShape() {
        this.cornerY = 16.0F * AppSettings.instance.getOrCreate().xdpi() + 0.5F;
        this.direction = Path.Direction.CW;
        this.tempRect = new RectF();
    }

    @Override
    public void resetPath(Path path, float width, float height, float shadowMargin) {
        PathResetter.super.resetPath(path, width, height, shadowMargin);
        this.tempRect.left = 0.0F;
        this.tempRect.top = 0.0F;
        this.tempRect.right = width;
        this.tempRect.bottom = height;
        // The shadow offsets are added to each edge, so a width of 100 with shadow.right 4 gives a
        // right edge of 104, and shadow.left -4 moves the left edge to -4. shadowMargin itself
        // goes only to the default implementation.
        if (this.shadow != null) {
            this.tempRect.left = this.shadow.left + 0.0F;
            this.tempRect.top = 0.0F + this.shadow.top;
            this.tempRect.right = width + this.shadow.right;
            this.tempRect.bottom = height + this.shadow.bottom;
        }

        path.addRoundRect(this.tempRect, this.cornerX, this.cornerY, this.direction);
    }

    public final void setCornerX(float cornerX) {
        this.cornerX = cornerX;
    }

    public final void setCornerY(float cornerY) {
        this.cornerY = cornerY;
    }
}
