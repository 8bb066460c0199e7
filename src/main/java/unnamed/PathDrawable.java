/*
 * Keeps one lazily created Path and rebuilds it through a PathResetter only when forced, or when
 * the drawable's bounds size differs from the size used last time. update reads the bounds,
 * optionally swaps width and height, resets the path if needed, records the size and returns the
 * same Path object. update$default fills in defaults chosen by bits of mask before delegating to
 * update.
 */
package unnamed;

import android.graphics.Path;
import kotlin.LazyThreadSafetyMode;

public abstract class PathDrawable extends BasePaintDrawable {
    public final PathResetter pathResetter;
    public final kotlin.Lazy<Path> pathLazy;
    /**
     * Null until the first update records a size.
     */
    public Float lastHeight;
    public Float lastWidth;

    public PathDrawable(PathResetter pathResetter) {
        this.pathResetter = pathResetter;
        this.pathLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, PathDrawable::createPath);
    }

    /**
     * Bit 1 makes force false, bit 2 makes swapAxes false, and bit 4 takes strokeWidth from the
     * paint. For example, mask 5 keeps the given swapAxes, forces nothing and uses the paint's
     * stroke width. A non-null marker goes to reportUnsupported instead, and no update runs.
     */
    public static Path update$default(final PathDrawable drawable, boolean force, boolean swapAxes, float strokeWidth, int mask, final Object marker) {
        if (marker == null) {
            if ((mask & 0x1) != 0x0) {
                force = false;
            }
            if ((mask & 0x2) != 0x0) {
                swapAxes = false;
            }
            if ((mask & 0x4) != 0x0) {
                strokeWidth = drawable.getPaint().getStrokeWidth();
            }
            return drawable.update(force, swapAxes, strokeWidth);
        }
        Assertions2.reportUnsupported("Super calls with default arguments not supported in this target, function: update");
        return null;
    }

    public static Path createPath() {
        return new Path();
    }

    public final Path getPath() {
        return this.pathLazy.getValue();
    }

    public final Path update(final boolean force, final boolean swapAxes, float strokeWidth) {
        float width = getBounds().width();
        float height = getBounds().height();
        // With swapAxes, bounds of 100 by 40 reach the resetter as width 40 and height 100.
        if (swapAxes) {
            final float swapped = height;
            height = width;
            width = swapped;
        }
        // Rebuild only when forced or the size changed since the last build
        if (force || !Objects2.equalsSafe(width, this.lastWidth) || !Objects2.equalsSafe(height, this.lastHeight)) {
            this.pathResetter.reset(getPath(), width, height, strokeWidth);
        }
        // The size is stored even when no rebuild ran, so the next call compares against these
        // bounds.
        this.lastWidth = width;
        this.lastHeight = height;
        return getPath();
    }
}
