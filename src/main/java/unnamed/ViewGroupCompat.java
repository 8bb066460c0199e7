/*
 * Suppresses layout on a ViewGroup on any API level. From API 29 it calls suppressLayout directly.
 * Below that it still tries the call, and on NoSuchMethodError it clears a static flag so later
 * calls skip the attempt. Once cleared, nothing shown here sets the flag back.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupCompat {
    public static boolean suppressLayoutAvailable = true;

    public static void suppressLayoutChecked(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupCompat.ViewGroupApi.suppressLayoutApi29(viewGroup, suppress);
        } else {
            suppressLayoutCompat(viewGroup, suppress);
        }
    }

    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (suppressLayoutAvailable) {
            try {
                ViewGroupCompat.ViewGroupApi.suppressLayoutApi29(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                // The method is missing on this platform; skip it from now on
                suppressLayoutAvailable = false;
            }
        }

    }

    public static class ViewGroupApi {
        public static void suppressLayoutApi29(ViewGroup viewGroup, boolean suppress) {
            viewGroup.suppressLayout(suppress);
        }

        public static int childDrawingOrder(ViewGroup viewGroup, int i) {
            return viewGroup.getChildDrawingOrder(i);
        }
    }
}
