/*
 * Sets a view's tooltip text with the platform method on API 26 and above, and through
 * TooltipHandler on older releases.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipCompat {

    /**
     * Keeps the API 26 call in its own class, reached only after the version check.
     */
    public static class Api26Impl {
        public static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }

    /**
     * Set the tooltip text on the given view.
     */
    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            TooltipHandler.setTooltip(view, tooltipText);
        }
    }
}
