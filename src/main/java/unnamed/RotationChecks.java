/*
 * Tests on a Rotatable's rotation: any positive turn, and the 90 or 270 sideways cases.
 */
package unnamed;

public final class RotationChecks {

    public static final boolean hasRotation(Rotatable uu) {
        return uu.getRotation() > 0;
    }

    public static final boolean isSideways(Rotatable uu) {
        return uu.getRotation() == 90 || uu.getRotation() == 270;
    }
}
