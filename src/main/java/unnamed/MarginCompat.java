/*
 * Deprecated static helpers that return the start and end margins of a MarginLayoutParams.
 */
package unnamed;

import android.view.ViewGroup;

@Deprecated
public final class MarginCompat {

    @Deprecated
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    @Deprecated
    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

}
