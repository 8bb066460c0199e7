/*
 * Answers the v18 hooks by combining the parent's right edge, child positions and values read from
 * its SideSheetBehavior.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Offset calculations for a sheet anchored to the right edge of its parent.
public final class SideSheetCallback extends v18 {
    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetCallback(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    @Override
    public int goto__2() {
        return try__3();
    }

    @Override
    public int catch__2() {
        return 0;
    }

    @Override
    public int try__3() {
        // Clamped at zero; e.g. case__3() 1000 minus n() 200 and s() 100 gives 700, while values
        // summing past 1000 give 0.
        return Math.max(0, case__3() - this.behavior.n() - this.behavior.s());
    }

    @Override
    public int case__3() {
        return this.behavior.v();
    }

    @Override
    public int break__2(@NonNull CoordinatorLayout parent) {
        return parent.getRight();
    }

    @Override
    public float new__3(int currentOffset) {
        float f = this.case__3();
        // Fraction of the way from case__3 toward try__3; with 1000 and 700, an offset of 850
        // gives 150/300 = 0.5 and an offset of 700 gives 1.
        return (f - ((float) currentOffset)) / (f - ((float) try__3()));
    }

    @Override
    public <V extends View> int this__2(@NonNull V target) {
        return target.getLeft() - this.behavior.s();
    }

    @Override
    public boolean super__2(@NonNull View child, float velocity) {
        return Math.abs(((float) child.getRight()) + velocity * ((float) this.behavior.q())) > this.behavior.r();
    }

    @Override
    public int else__3() {
        return this.behavior.v();
    }

    @Override
    public boolean class__3(float velocity) {
        return velocity < 0;
    }

    @Override
    public boolean const__2(@NonNull View view) {
        // Tests the left edge against the midpoint of case__3 and try__3; with 1000 and 700 it is
        // true only for left > 850.
        return view.getLeft() > (case__3() + try__3()) / 2;
    }

    @Override
    public int for__4(@NonNull ViewGroup.MarginLayoutParams params) {
        return params.rightMargin;
    }

    @Override
    public void throw__2(@NonNull ViewGroup.MarginLayoutParams params, int offset, int parentHeight) {
        int expandedOffset = this.behavior.v();
        // Offsets past the v() value leave rightMargin unchanged; e.g. v() 1000 and offset 900 set
        // it to 100.
        if (offset <= expandedOffset) {

            params.rightMargin = expandedOffset - offset;
        }
    }

    @Override
    public boolean final__2(float velocity, float threshold) {
        return b28.for__4(velocity, threshold) && Math.abs(velocity) > this.behavior.w();
    }
}
