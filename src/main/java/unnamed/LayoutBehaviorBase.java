/*
 * Abstract hooks that a layout behavior must supply: picking dependent views, reading start
 * margins, measuring and placing children, reporting minimum, maximum and peek heights, the
 * current offset and state, and deciding whether a drag can start at a y position, whether a fling
 * applies and whether a target can scroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehaviorBase {
   public abstract boolean isDependentView(View view);

   public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);

   public abstract <V extends View> int measureChild(V view);

   public abstract void layoutChild(ViewGroup.MarginLayoutParams registration, int x, int y);

   public abstract int getMaxHeight();

   public abstract int getMinHeight();

   public abstract boolean isDraggableAt(float y);

   public abstract float scaleValue(int progress);

   public abstract boolean shouldFling(float distance, float duration);

   public abstract boolean canScroll(View target, float distance);

   public abstract int getAnchorOffset(CoordinatorLayout coordinatorLayout);

   public abstract int getPeekHeight();

   public abstract int getOffset();

   public abstract int getState();
}
