/*
 * Sets a view's transition visibility. On API 28 it defers to the superclass; on other versions it
 * calls View.setTransitionVisibility directly until that method is once found missing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TransitionVisibilityCompat extends ViewBoundsSetter {

    /**
     * The flag is static, so a single NoSuchMethodError turns the direct call off for every
     * instance in the process.
     */
    public static boolean canUseTransitionVisibility = true;

    @Override
    public void setTransitionVisibility(View viewItem, int gone) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(viewItem, gone);
        } else if (canUseTransitionVisibility) {
            try {
                Api19Impl.setTransitionVisibility(viewItem, gone);
            } catch (NoSuchMethodError e) {
                // The method is missing on this device; do not try again.
                canUseTransitionVisibility = false;
            }
        }
    }

    public static class Api19Impl {
        public static void setTransitionVisibility(View view, int visibility) {
            view.setTransitionVisibility(visibility);
        }
    }
}
