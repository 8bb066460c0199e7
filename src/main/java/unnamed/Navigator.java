/*
 * Navigation contract between feature modes, with busy and availability checks and an observable
 * editing state.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Navigator {
    boolean isBusy();

    boolean canNavigateTo(FeatureKey mode);

    void navigateTo(FeatureKey mode, Function0<Unit> callback);

    /**
     * Bit 2 of mask drops the callback to null. A non-null marker is rejected through
     * Failures.fail instead of navigating.
     */
    static void navigateToDefault(Navigator navigator, FeatureKey mode, Function0<Unit> callback, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                callback = null;
            }

            navigator.navigateTo(mode, callback);
        } else {
            Failures.fail("Super calls with default arguments not supported in this target, function: require");
        }
    }

    LiveData<EditionMode> getState();
}
