/*
 * Pads a view on the left and right by the inset rect it receives, adding that to the view's own
 * padding, and it hooks in only when the context is in landscape. applyToActivity binds it to the
 * window's decor view and applies the current insets at once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class LandscapePaddingAdjuster extends EdgeInsetsHandler {

    public Integer initialPaddingLeft;
    public Integer initialPaddingRight;
    public Integer lastPaddingLeft;
    public Integer lastPaddingRight;

    @Override
    public EdgeInsetsHandler installOn(View view) {
        if (!ScreenOrientation.LANDSCAPE.matches(view.getContext())) {
            return this;
        }

        return super.installOn(view);
    }

    public final void applyToActivity(Activity activity) {
        if (activity == null || !ScreenOrientation.LANDSCAPE.matches(activity)) {
            return;
        }

        View root = activity.getWindow().getDecorView();
        InsetsHandlers.bind(root, this);
        applyDecorInsets(root, root);
    }

    @Override
    public boolean shouldApply(View view, Rect rect) {
        return true;
    }

    @Override
    public void onRectChanged(View v, Rect rect) {
        // Evaluating and caching initial padding
        int initialLeft = initialPaddingLeft != null ? initialPaddingLeft : v.getPaddingLeft();
        // The padding is cached on the first call, so later calls add insets to the original
        // padding and not to padding already widened. With 16 on the left and an inset of 48 the
        // padding becomes 64, and a repeat call stays at 64, not 112.
        initialPaddingLeft = initialLeft;

        int initialRight = initialPaddingRight != null ? initialPaddingRight : v.getPaddingRight();
        initialPaddingRight = initialRight;

        int newPaddingLeft = initialLeft + rect.left;
        int top = v.getPaddingTop();
        int newPaddingRight = initialRight + rect.right;
        int bottom = v.getPaddingBottom();

        // Skips setPadding when neither side has changed since the last call.
        if (lastPaddingLeft != null && lastPaddingLeft == newPaddingLeft
                && lastPaddingRight != null && lastPaddingRight == newPaddingRight) {
            return;
        }

        lastPaddingLeft = newPaddingLeft;
        lastPaddingRight = newPaddingRight;

        v.setPadding(newPaddingLeft, top, newPaddingRight, bottom);
    }
}
