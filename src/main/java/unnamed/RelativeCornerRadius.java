/*
 * Shape whose corner radius is a fixed value clamped to what the bounds can hold; equality and
 * hash depend on that value alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import kotlin.ranges.RangesKt;

public final class RelativeCornerRadius implements Shape
{
    /**
     * Half the shorter side; a 100 x 40 rectangle allows at most 20.
     */
    public static float maxRadius( RectF bounds ) {

        return Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeCornerRadius)) return false;

        RelativeCornerRadius other = (RelativeCornerRadius) o;
        return this.radius == other.radius;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{radius});
    }
    public final float radius;
    public RelativeCornerRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public float measureCornerRadius(RectF bounds ) {

        // With those bounds, a radius of 30 becomes 20 and -5 becomes 0.
        return RangesKt.coerceIn(radius, 0.0f, maxRadius(bounds)  );
    }
}
