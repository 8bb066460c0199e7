/*
 * Maps level 1 to a scale of 1.2 and every other level, including 0 and negatives, to 1.1.
 */
package unnamed;

public final class ScaleFactors {
    public static final float scaleFor(int level) {
        return scaleForLevel(level);
    }

    public static final float scaleForLevel(int level) {
        if (((level == 1) ? 1 : null) != null) {
            return 1.2f;
        }
        return 1.1f;
    }
}
