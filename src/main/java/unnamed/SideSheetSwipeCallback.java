/*
 * Swipe-dismiss geometry for a side sheet anchored at the coordinator's left edge, with every size
 * and threshold taken from the given SideSheetBehavior. Positions run from getMinOffset up to
 * getMaxPosition, and calculateSlideOffset and isPastHalfway both measure against that span.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSwipeCallback extends SwipeDismissCallback {
    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetSwipeCallback(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    @Override
    public int getCoordinatorEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public int getMinOffset() {
        // Negative sum of behavior.n() and behavior.s(), so it lies behavior.s() further left than
        // getMinPosition.
        return -behavior.n() - behavior.s();
    }

    @Override
    public int getStartMargin(ViewGroup.MarginLayoutParams params) {
        return params.leftMargin;
    }

    @Override
    public void setStartMargin(ViewGroup.MarginLayoutParams params, int start, int end) {
        // The margin changes only while start is at most behavior.v().
        if (start <= behavior.v())
            params.leftMargin = end;
    }

    @Override
    public int getMinPosition() {
        return -behavior.n();
    }

    @Override
    public int getMaxPosition() {
        // Clamped at 0, so a negative sum still yields a max position of 0.
        return Math.max(0, behavior.u() + behavior.s());
    }

    @Override
    public int getSpacing() {
        return behavior.s();
    }

    @Override
    public boolean shouldDismiss(float velX, float velY) {
        return FloatUtils.isAbsGreater(velX, velY) && Math.abs(velX) > behavior.w();
    }

    @Override
    public boolean shouldSettle(View child, float velocity) {
        // Predicts where the left edge would land by adding velocity scaled by behavior.q(), then
        // compares that distance from 0 with behavior.r().
        float xPositionPredict = child.getLeft() + (velocity * behavior.q());
        return Math.abs(xPositionPredict) > behavior.r();
    }

    @Override
    public <V extends View> int getEndPosition(V child) {
        return child.getRight() + behavior.s();
    }

    @Override
    public int getSwipeDirection() {
        return 1;
    }

    @Override
    public boolean isPositiveVelocity(float velX) {
        return velX > 0F;
    }

    @Override
    public boolean isPastHalfway(View child) {
        // Integer division: with max 0 and min offset -300 the midpoint is 150.
        return child.getRight() < (getMaxPosition() - getMinOffset()) / 2;
    }

    @Override
    public float calculateSlideOffset(int child) {
        final float minOffset = getMinOffset();
        // minOffset is a float, so nothing truncates; with min offset -300, max 0 and child -150
        // the result is 0.5.
        return (child - minOffset) / (getMaxPosition() - minOffset);
    }
}
