package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the rect's top and bottom to the view's original top and bottom padding.
 */
public final class PaddingInsetApplier extends EdgeInsetsHandler {
    public Integer originalTopPadding = null;
    public Integer originalBottomPadding = null;
    public Integer appliedTop = null;
    public Integer appliedBottom = null;
    /**
     * Whether this helper turns off clipChildren / clipToPadding on a {@link ViewGroup}
     * when applying padding. Defaults to true.
     */
    public boolean clipEnabled = true;

    private void disableViewGroupClipping(View target) {
        if (clipEnabled && (target instanceof ViewGroup)) {
            ViewGroup vg = (ViewGroup) target;
            if (vg.getClipChildren() || vg.getClipToPadding()) {
                vg.setClipChildren(false);
                vg.setClipToPadding(false);
            }
        }
    }

    @Override
    public void onRectChanged(View target, Rect rect) {
        // The base padding is captured on the first call and reused afterwards, so insets never
        // stack. Base 16 with rect.top 24 gives 40, and a later rect.top 30 gives 46, not 70.
        int baseTop = originalTopPadding != null ? originalTopPadding : target.getPaddingTop();
        if (originalTopPadding == null) {
            originalTopPadding = baseTop;
        }
        int baseBottom = originalBottomPadding != null ? originalBottomPadding : target.getPaddingBottom();
        if (originalBottomPadding == null) {
            originalBottomPadding = baseBottom;
        }

        // Left and right are read live on each call and kept as they are.
        int left = target.getPaddingLeft();
        int right = target.getPaddingRight();
        int topPadding = baseTop + rect.top;
        int bottomPadding = baseBottom + rect.bottom;

        // Skip when the same padding was already applied.
        if (appliedTop != null && topPadding == appliedTop && appliedBottom != null && bottomPadding == appliedBottom) {
            return;
        }

        // Recorded before setPadding so that an identical next rect returns early.
        appliedTop = topPadding;
        appliedBottom = bottomPadding;

        // Runs before the padding change, and only while clipEnabled is true.
        disableViewGroupClipping(target);
        target.setPadding(left, topPadding, right, bottomPadding);
    }

    /**
     * Stops this helper from turning off clipChildren / clipToPadding on a {@link ViewGroup}
     * when applying padding.
     */
    public final PaddingInsetApplier disableClipping() {
        this.clipEnabled = false;
        return this;
    }
}
