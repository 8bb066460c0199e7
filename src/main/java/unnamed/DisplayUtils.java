/*
 * Converts dp sizes to pixels using the activity's display density, including the current
 * configuration's screen height and width.
 */
package unnamed;

import android.app.Activity;

public final class DisplayUtils {
    public static int dpToPx(Activity activity, int n) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 15 dp
        // at density 1.5 is 22.5, plus 0.5 gives 23.
        return (int)((float)n * density + 0.5f);
    }

    public static int getScreenHeightPx(Activity activity) {
        int heightDp = activity.getResources().getConfiguration().screenHeightDp;
        return dpToPx(activity, heightDp);
    }

    public static int getScreenWidthPx(Activity activity) {
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        return dpToPx(activity, widthDp);
    }
}
