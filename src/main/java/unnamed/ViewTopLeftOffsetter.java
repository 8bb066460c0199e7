package unnamed;

import android.view.View;

public class ViewTopLeftOffsetter {
    public int layoutLeft;
    public int layoutTop;
    public int leftOffset;
    public int topOffset;
    public final View view;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewTopLeftOffsetter(View view) {
        this.view = view;
    }

    /**
     * Records the laid-out top and left as the baseline for offsets; until this runs, both
     * baselines stay 0.
     */
    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
    }

    // Moves the view so that it sits at the requested offsets relative to its captured layout position.
    public void updateOffsets() {
        View view = this.view;
        // Passes only the part of the requested offset not yet applied: baseline top 100, current
        // 110, requested 30 gives 20.
        androidx.core.view.ViewCompat.offsetTopAndBottom(view, this.topOffset - (view.getTop() - this.layoutTop));
        View view2 = this.view;
        androidx.core.view.ViewCompat.offsetLeftAndRight(view2, this.leftOffset - (view2.getLeft() - this.layoutLeft));
    }

    public boolean setTopOffset(int i) {
        // Returns false when vertical offsets are disabled or unchanged, so a repeat value never
        // triggers another update.
        if (!this.verticalOffsetEnabled || this.topOffset == i) {
            return false;
        }
        this.topOffset = i;
        updateOffsets();
        return true;
    }

    public boolean setLeftOffset(int i) {
        if (!this.horizontalOffsetEnabled || this.leftOffset == i) {
            return false;
        }
        this.leftOffset = i;
        updateOffsets();
        return true;
    }

    public int getTopOffset() {
        return this.topOffset;
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }
}
