/*
 * Examines the children of a LinearLayoutManager to judge whether its layout has settled.
 * isContiguous measures each child's span along the orientation, margins included, and checks that
 * the spans tile without gaps. hasChangingChild walks every child tree looking for a running
 * LayoutTransition, and isLayoutStable combines the two. MARGINS supplies zero margins for
 * children whose layout params carry none.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

public final class LayoutStabilityChecker {
    public static final ViewGroup.MarginLayoutParams MARGINS;
    public LinearLayoutManager layoutManager;

    static {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MARGINS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    public LayoutStabilityChecker(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            // The search is depth-first: the first ViewGroup whose transition is mid-change ends
            // it, and plain Views never count as changing.
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLayoutStable() {
        // True only when some child is changing and the children are either not contiguous or
        // number at most one.
        return (!isContiguous() || this.layoutManager.getChildCount() <= 1) && hasChangingChild();
    }

    // Checks that the children sit edge to edge, starting at or before the origin
    public final boolean isContiguous() {
        int childCount = this.layoutManager.getChildCount();
        if (childCount == 0) {
            return true;
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; otherwise spans are measured top to
        // bottom.
        boolean horizontal = this.layoutManager.getOrientation() == 0;
        // Builds an int[childCount][2] holding each child's start and end.
        int[][] bounds = (int[][]) Array.newInstance(int.class, childCount, 2);
        for (int i = 0; i < childCount; i++) {
            View child = this.layoutManager.getChildAt(i);
            if (child == null) {
                Errors.fail("null view contained in the view hierarchy");
                return false;
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            ViewGroup.MarginLayoutParams margins;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                margins = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                margins = MARGINS;
            }
            bounds[i][0] = horizontal ? child.getLeft() - margins.leftMargin : child.getTop() - margins.topMargin;
            bounds[i][1] = horizontal ? child.getRight() + margins.rightMargin : child.getBottom() + margins.bottomMargin;
        }
        Arrays.sort(bounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                return lhs[0] - rhs[0];
            }
        });
        for (int i = 1; i < childCount; i++) {
            // After sorting by start, each span must end exactly where the next begins.
            // [0,100],[100,250] passes and [0,100],[110,250] fails.
            if (bounds[i - 1][1] != bounds[i][0]) {
                return false;
            }
        }
        // The first span must also start at or before 0, and the last must end no earlier than the
        // first span's length. With [0,100],[100,250] that is 0 <= 0 and 250 >= 100.
        return bounds[0][0] <= 0 && bounds[childCount - 1][1] >= bounds[0][1] - bounds[0][0];
    }

    public final boolean hasChangingChild() {
        int childCount = this.layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isLayoutChanging(this.layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
