package unnamed;

import android.graphics.drawable.Drawable;

public abstract class CornerDrawable extends Drawable {
    /** Half of the square root of 2. */
    public static final double SQRT_HALF = 0.7071067811865476;

    /**
     * Moves an edge by the part of the corner distance that a rounded corner
     * leaves uncovered.
     *
     * @param edge the edge position
     * @param dist the corner distance
     * @param check whether the edge is adjusted
     * @return the adjusted edge
     */
    public static float adjustForCorner(float edge, float dist, boolean check) {
        if (check) {
            // 1 - SQRT_HALF is about 0.2929, so edge 10 with dist 8 gives about 12.34. The math is
            // done in double, then cast to float.
            return (float) (edge + (1 - SQRT_HALF) * dist);
        } else {
            return edge;
        }
    }

    /**
     * Scales the edge by 1.5 and then adjusts it like {@link #adjustForCorner}.
     *
     * @param edge the edge position
     * @param dist the corner distance
     * @param check whether the edge is adjusted
     * @return the adjusted edge
     */
    public static float adjustForCornerScaled(float edge, float dist, boolean check) {
        // Scaling applies even when check is false. Edge 10 becomes 15, and with dist 8 and check
        // set, about 17.34.
        edge *= 1.5f;
        if (check) {
            return (float) (edge + (1 - SQRT_HALF) * dist);
        } else {
            return edge;
        }
    }

}
