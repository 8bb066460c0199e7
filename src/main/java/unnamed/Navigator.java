package unnamed;

public interface Navigator {
    boolean isBusy();

    boolean canNavigateTo(ActionMode mode);

    void navigateTo(ActionMode mode, Thunk<Unit> callback);

    /**
     * With a null marker, bit 2 of mask drops the callback to null before navigating. Any non-null
     * marker fails instead.
     */
    static void navigateToDefault(Navigator navigator, ActionMode mode, Thunk<Unit> callback, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                callback = null;
            }

            navigator.navigateTo(mode, callback);
        } else {
            UnsupportedOps.fail("Super calls with default arguments not supported in this target, function: require");
        }
    }

    androidx.lifecycle.throw_<AdState> getState();
}
