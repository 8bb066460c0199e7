/*
 * Turns layout suppression on a ViewGroup on or off. API 29 and above call suppressLayout
 * directly. Older levels try the same call and stop trying after the first NoSuchMethodError.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupLayoutSuppression {
    /**
     * This static flag is shared by every caller. Once it is set to false it is never reset, so
     * later calls on older levels do nothing.
     */
    public static boolean suppressLayoutSupported = true;

    public static void setSuppressLayout(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            Api.setSuppressLayout(viewGroup, z);
        } else {
            setSuppressLayoutCompat(viewGroup, z);
        }
    }

    // Stops trying once the method turns out to be unavailable.
    public static void setSuppressLayoutCompat(ViewGroup viewGroup, boolean z) {
        if (!suppressLayoutSupported) {
            return;
        }
        try {
            Api.setSuppressLayout(viewGroup, z);
        } catch (NoSuchMethodError unused) {
            suppressLayoutSupported = false;
        }
    }

    public static class Api {
        public static void setSuppressLayout(ViewGroup group, boolean z) {
            group.suppressLayout(z);
        }

        public static int getDrawingOrder(ViewGroup viewGroup, int i) {
            return viewGroup.getChildDrawingOrder(i);
        }
    }
}
