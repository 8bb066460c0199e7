/*
 * Accepts only modes 0 and 1, returning the result of updateNightMode$default called with 2 and
 * 0L; any other mode returns false.
 */
package unnamed;

public final class ZeroOneSwitch extends NightModeController {
    public ZeroOneSwitch() {
        super(null);
    }

    @Override // unnamed.NightModeController
    public boolean isNightModeSupported(int mode) {
        return mode == 0 || mode == 1 ? NightModeController.updateNightMode$default(this, 2, 0L, 2, null) : false;
    }
}
