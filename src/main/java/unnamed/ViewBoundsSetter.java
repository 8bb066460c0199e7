/*
 * Sets a view's layout bounds through setLeftTopRightBottom until a NoSuchMethodError switches
 * that call off.
 */
package unnamed;

import android.view.View;

public class ViewBoundsSetter extends BoundsSetterBase {
    /**
     * Static, so one failure disables the call for every instance; after that, applyLayoutBounds
     * leaves bounds unchanged.
     */
    public static boolean fastPathEnabled = true;

    public static class LayoutBoundsHelper {
        public static void applyBounds(View v, int l, int t, int r, int b) {
            v.setLeftTopRightBottom(l, t, r, b);
        }
    }

    @Override
    public void applyLayoutBounds(View v, int l, int t, int r, int b) {
        if (fastPathEnabled) {
            try {
                LayoutBoundsHelper.applyBounds(v, l, t, r, b);
            } catch (NoSuchMethodError e) {
                // The hidden method is missing on this platform; stop trying it.
                fastPathEnabled = false;
            }
        }
    }
}
