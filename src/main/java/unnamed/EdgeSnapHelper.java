/*
 * Slides a view vertically between a resting position and an off-screen position inside its
 * parent, anchored at either the top or the bottom edge. The show and hide animators both animate
 * translationY toward offsets worked out from the current heights of the view and its parent. The
 * show and hide checks from the superclass each add a test on the view's current Y, and readiness
 * also waits until the view has been measured.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewParent;

public final class EdgeSnapHelper extends ScrollGuard {
    public final boolean atTop;
    public EdgeSnapHelper(TouchTrigger trigger, boolean atTop) {
        super(trigger);
        this.atTop = atTop;
    }

    @Override
    public ViewPropertyAnimator createShowAnimator(View view) {
        // The getClass call throws NullPointerException on a null view before any animation
        // starts.
        view.getClass();
        return view.animate().translationY(this.getBottomOffset());
    }

    // Resting position: top edge when anchored at the top, otherwise flush with the parent's bottom.
    public final int getBottomOffset() {
        if (this.atTop) {
            return 0;
        } else {
            View parent = (View)this.getParent().getView().getParent();
            parent.getClass();
            // For example, a parent height of 1000 and a view height of 120 put the view's top at
            // 880.
            return parent.getHeight() - this.getParent().getView().getHeight();
        }
    }

    @Override
    public boolean shouldHide(int dx, int dy) {
        return super.shouldHide(dx, dy) && (int)this.getParent().getView().getY() != this.getBottomOffset();
    }

    // Off-screen position: above the top edge, or below the parent's bottom.
    public final int getTopOffset() {
        if (this.atTop) {
            // For example, a view height of 120 gives -120, which places the view fully above the
            // top edge.
            return -this.getParent().getView().getHeight();
        } else {
            ViewParent parent = this.getParent().getView().getParent();
            parent.getClass();
            return ((View)parent).getHeight();
        }
    }

    @Override
    public boolean isReady() {
        // Before measurement the height is 0, so a top-anchored view's off-screen offset of -0
        // would equal its resting offset of 0.
        return super.isReady() && this.getParent().getView().getMeasuredHeight() > 0;
    }

    @Override
    public boolean shouldShow(int dx, int dy) {
        return super.shouldShow(dx, dy) && (int)this.getParent().getView().getY() != this.getTopOffset();
    }

    @Override
    public ViewPropertyAnimator createHideAnimator(View view) {
        view.getClass();
        return view.animate().translationY(this.getTopOffset());
    }
}
