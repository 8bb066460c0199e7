/*
 * Singleton foreground tracker that consults the ad impression registry. It forces foreground
 * while any registered controller's ad view has window focus. It also passes each foreground
 * change on to the sessions of the active controllers.
 */
package unnamed;

import android.view.View;

public class WindowFocusChecker extends ForegroundTracker {
    public static WindowFocusChecker INSTANCE = new WindowFocusChecker();

    public static WindowFocusChecker getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean shouldForceForeground() {
        for (AdImpressionController va : AdImpressionRegistry.getInstance().getControllers()) {
            View currentViewOrNull = va.getAdView();
            // Controllers without a current view are skipped, and the first focused view ends the
            // scan.
            if (currentViewOrNull != null && currentViewOrNull.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyForegroundChanged(boolean focused) {
        // Only active controllers are told about the change, while the focus check scans all
        // controllers.
        for (AdImpressionController va : AdImpressionRegistry.getInstance().getActiveControllers()) {
            va.getSession().setForeground(focused);
        }
    }
}
