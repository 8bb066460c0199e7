package unnamed;

import android.view.View;

public class xj9 {
    public int try__3;
    public int new__3;
    public int else__3;
    public int case__3;
    public final View for__4;
    public boolean goto__2 = true;
    public boolean this__2 = true;

    public xj9(View for__4) {
        this.for__4 = for__4;
    }

    /**
     * Records the laid-out top and left as the baseline for offsets; until this runs, both
     * baselines stay 0.
     */
    public void case__3() {
        this.new__3 = this.for__4.getTop();
        this.try__3 = this.for__4.getLeft();
    }

    // Moves the view so that it sits at the requested offsets relative to its captured layout position.
    public void for__4() {
        View view = this.for__4;
        // Passes only the part of the requested offset not yet applied: baseline top 100, current
        // 110, requested 30 gives 20.
        androidx.core.view.ViewCompat.offsetTopAndBottom(view, this.case__3 - (view.getTop() - this.new__3));
        View view2 = this.for__4;
        androidx.core.view.ViewCompat.offsetLeftAndRight(view2, this.else__3 - (view2.getLeft() - this.try__3));
    }

    public boolean goto__2(int i) {
        // Returns false when vertical offsets are disabled or unchanged, so a repeat value never
        // triggers another update.
        if (!this.goto__2 || this.case__3 == i) {
            return false;
        }
        this.case__3 = i;
        for__4();
        return true;
    }

    public boolean else__3(int i) {
        if (!this.this__2 || this.else__3 == i) {
            return false;
        }
        this.else__3 = i;
        for__4();
        return true;
    }

    public int try__3() {
        return this.case__3;
    }

    public int new__3() {
        return this.new__3;
    }
}
