/*
 * Places a view by one edge. The offset is read from the direction, and a changed offset becomes
 * the top margin for TOP or the bottom margin for BOTTOM.
 */
package unnamed;

import android.view.View;

public class EdgePositioner extends DirectionalBehavior {
    @Override
    public Integer computeOffset(Direction direction, View view) {
        return direction.offsetOf(view);
    }

    @Override
    public void onOffsetChanged(Direction direction, View view, int i) {
        super.onOffsetChanged(direction, view, i);
        switch (direction) {
            case TOP:
                // Passes i as the top margin and leaves the bottom margin at its default.
                ViewExtensionsKt.setTopBottomMargins$default(view, i, null, 2, null);
                return;
            case BOTTOM:
                ViewExtensionsKt.setTopBottomMargins(view, null, i);
                return;
            // Any other direction goes to the no-branch helper.
            default:
                WhenErrors.noBranchMatched();
                return;
        }
    }
}
