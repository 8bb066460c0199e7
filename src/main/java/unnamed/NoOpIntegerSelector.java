/*
 * A NightModeController built with a null argument. Modes 0 and 1 return the result of one fixed
 * updateNightMode call, and any other mode returns false.
 */
package unnamed;

public final class NoOpIntegerSelector extends NightModeController {
    public NoOpIntegerSelector() {
        super(null);
    }

    @Override
    public boolean isNightModeSupported(int mode) {
        switch (mode) {
            case 0:
            case 1:
                return NightModeController.updateNightMode$default(this, 1, 0L, 2, null);
            default:
                return false;
        }
    }
}
