/*
 * Sets a view's transition visibility in a way that depends on the platform. On API 28 exactly it
 * uses the superclass; on any other version it calls View.setTransitionVisibility directly while
 * the static flag allows it.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TransitionVisibilityHelper extends ViewTransitionBase {

    /**
     * Static, so once a missing method clears it, every later call on non-API-28 platforms does
     * nothing.
     */
    public static boolean useTransitionVisibility = true;

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
        } else if (useTransitionVisibility) {
            try {
                TransitionVisibilityApi.setTransitionVisibility(view, visibility);
            } catch (NoSuchMethodError e) {
                // Stop trying once the platform method turns out to be missing
                useTransitionVisibility = false;
            }
        }
    }

    public static class TransitionVisibilityApi {

        public static void setTransitionVisibility(View view, int visibility) {
            view.setTransitionVisibility(visibility);
        }
    }
}
