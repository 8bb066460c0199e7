/*
 * Float helpers for interpolation, maxima and distances. maxCornerDistance measures from an origin
 * to all four corners of the rectangle spanned by (x1, y1) and (x2, y2) and returns the farthest.
 */
package unnamed;

public final class FloatMath {
    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 gives start and 1 gives end. For example, lerp(2, 10, 0.25) = 0.75 * 2 +
        // 0.25 * 10 = 4.
        return (1.0F - fraction) * start + fraction * end;
    }
    public static float max(float x, float y, float z, float w) {
        return x > y && x > z && x > w ? x : y > z && y > w ? y : z > w ? z : w;
    }
    public static boolean allEqual(float[] f) {
        int len = f.length;
        // Empty and single-element arrays count as all equal.
        if (len <= 1) return true;
        float value = f[0];
        for (int i = 1; i < len; ++i) {
            if (f[i] != value) return false;
        }
        return true;
    }
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
    public static float maxCornerDistance(float originX, float originY, float x1, float y1, float x2, float y2) {
        return max(distance(originX, originY, x1, y1), distance(originX, originY, x2, y1), distance(originX, originY, x2, y2), distance(originX, originY, x1, y2));
    }
}
