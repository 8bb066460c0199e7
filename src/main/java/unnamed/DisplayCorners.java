/*
 * Wraps a display's rounded corner on API 31 and newer; older versions get null.
 */
package unnamed;

import android.os.Build;
import android.view.Display;

public final class DisplayCorners {
    public static RoundedCorner2 getRoundedCorner(Display display, int values) {
        return Build.VERSION.SDK_INT >= 31 ? RoundedCorner2.of(display.getRoundedCorner(values)) : null;
    }
}
