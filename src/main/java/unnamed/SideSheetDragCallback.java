/*
 * Supplies the positions and thresholds needed to lay out and drag a side sheet along the left
 * edge, using values read from the wrapped SideSheetBehavior. The minimum and hidden positions are
 * negative offsets built from n and s. The open span comes from u and s, and the fraction, settle
 * and fling checks all build on these values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends LayoutBehaviorBase {
  public final SideSheetBehavior<? extends View> sideSheet;

  public SideSheetDragCallback(SideSheetBehavior<? extends View> sideSheet) {
    this.sideSheet = sideSheet;
  }

  @Override
  public int getOrientation() {
    return 1;
  }

  @Override
  public int getChildLeftMargin(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public int getMinPosition() {
    return -sideSheet.n() - sideSheet.s();
  }

  @Override
  public int getHiddenPosition() {
    return -sideSheet.n();
  }

  @Override
  public int getExpandedSpan() {
    // This value is clamped at 0, so a negative sum never produces a negative span.
    return Math.max(0, sideSheet.u() + sideSheet.s());
  }

  @Override
  public <V extends View> int getChildRightEdge(V child) {
    return child.getRight() + sideSheet.s();
  }

    @Override
  public float computeOffsetFraction(int topPosition) {
    float minPosition = getMinPosition();
    // Maps a position linearly onto 0 to 1 between the minimum and the span, using float division;
    // e.g. min -100, span 300 and position 100 give 200/400 = 0.5.
    return (topPosition - minPosition) / (getExpandedSpan() - minPosition);
  }

    @Override
  public int getSpacing() {
    return sideSheet.s();
  }

    @Override
  public void updateChildMargin(ViewGroup.MarginLayoutParams params, int topPosition, int leftMargin) {
    // The margin changes only while the position is at most v, and otherwise keeps its previous
    // value.
    if (topPosition <= sideSheet.v()) {
      params.leftMargin = leftMargin;
    }
  }

    @Override
  public boolean isSwipeDistanceExceeded(View child, float pointerSlop) {
    // Projects the left edge by pointerSlop scaled by q, then tests whether its magnitude passes
    // r.
    return Math.abs(child.getLeft() + (pointerSlop * sideSheet.q())) > sideSheet.r();
  }

  @Override
  public boolean isFlingDismiss(float velocityX, float velocityY) {
    // A fling counts only when the horizontal speed dominates and also exceeds w.
    return FloatUtils.isAbsGreater(velocityX, velocityY) &&
        Math.abs(velocityX) > sideSheet.w();
  }

    @Override
  public boolean shouldSettleHidden(View child) {
    // The midpoint uses integer division; e.g. span 300 and min -100 give 200, so a right edge
    // below 200 settles hidden.
    return child.getRight() <
        (getExpandedSpan() - getMinPosition()) / 2;
  }

  @Override
  public boolean isPositiveVelocity(float velocity) {
    return velocity > 0.0F;
  }

  @Override
  public int getCoordinatorLeft(CoordinatorLayout parent) {
    return parent.getLeft();
  }
}
