/*
 * Checks a Setting's count: whether it is positive, and whether it is 90 or 270.
 */
package unnamed;

public final class RotationUtil {
    public static final boolean hasPositiveValue(Setting rotation) {
        return rotation.getCount() > 0;
    }

    public static final boolean isRightAngle(Setting rotation) {
        return rotation.getCount() == 90 || rotation.getCount() == 270;
    }
}
