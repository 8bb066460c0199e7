/*
 * Compares floats by magnitude, so equal magnitudes such as -2 and 2 give false.
 */
package unnamed;

public final class FloatUtils {
    public static boolean isAbsGreater(float first, float second) {
        return Math.abs(first) > Math.abs(second);
    }
}
