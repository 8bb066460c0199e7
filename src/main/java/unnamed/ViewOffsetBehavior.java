/*
 * Records a view's resting Y and animates the view between that rest point and an off-screen
 * target: above by its own height when slideUp is set, otherwise down to its parent's height. The
 * rest point is captured once the view is measured. The constructor retries after layout via post,
 * and isReady retries on each check. The offset animator returns the view to the recorded Y, the
 * reset animator moves it to the target, and the canAnimate checks skip a move when the view is
 * already there.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import kotlin.jvm.internal.Intrinsics;

public final class ViewOffsetBehavior extends SwipeDetector {
    public final boolean slideUp;
    /**
     * Null until a usable measured position is seen; after that it is never overwritten, because
     * every writer first checks for null.
     */
    public Float initialY;

    public ViewOffsetBehavior(ScrollCoordinatorModel model, boolean slideUp) {
        super(model);
        this.slideUp = slideUp;
        this.captureInitialY();
        if(this.initialY == null) {
            // The view may not be measured yet, so try again after layout
            model.getView().post(() -> refreshInitialY(this));
        }
    }

    @Override
    public final PropertyAnimator createAnimatorForOffset(View view) {
        // Throws through StateErrors.fail when no rest position exists yet; isReady reports false
        // in that state.
        Float initial = this.initialY;
        if(initial == null) {
            StateErrors.fail("Required value was null.");
            return null;
        }

        return Animations.forView(view).translationY(initial.floatValue());
    }

    /**
     * Stores y only on the first call and reports whether it was stored; a later call keeps the
     * earlier value and returns false.
     */
    public final boolean setInitialYIfAbsent(float y) {
        if(this.initialY == null) {
            this.initialY = y;
            return true;
        }

        return false;
    }

    public final void captureInitialY() {
        float zero = 0.0f;
        // Waits for a positive measured height, because an unmeasured view gives no meaningful Y.
        if(this.initialY == null && this.getHelper().getView().getMeasuredHeight() > 0) {
            float y = this.getHelper().getView().getY();
            if(this.slideUp) {
                ViewGroup.LayoutParams layoutParams = this.getHelper().getView().getLayoutParams();
                Integer topMargin = null;
                ViewGroup.MarginLayoutParams marginlayoutparams = layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)layoutParams) : null;
                if(marginlayoutparams != null) {
                    topMargin = Integer.valueOf(marginlayoutparams.topMargin);
                }

                // A positive top margin with y still at 0 means the position is not final yet
                if(layoutParams != null && topMargin != null && topMargin.intValue() > 0 && y <= zero) {
                    return;
                }
            }

            // Example: slideUp with topMargin 24 and y 0 returns early and leaves this null; with
            // y 24 it records 24.
            this.initialY = Float.valueOf(y);
        }
    }

    public final int getTargetOffset() {
        if(this.slideUp) {
            // A view 200 px tall gets -200, which places it just above its top edge.
            return -this.getHelper().getView().getHeight();
        }

        ViewParent parent = this.getHelper().getView().getParent();
        // Casts the parent to View, so this requires the view to be attached to a View parent.
        return ((View)parent).getHeight();
    }

    @Override
    public final boolean canAnimateToTarget(int offset, int delta) {
        // Also refuses the move when the view already sits exactly at the target.
        return super.canAnimateToTarget(offset, delta) && this.getHelper().getView().getY() != this.getTargetOffset();
    }

    @Override
    public final boolean canAnimateToInitial(int offset, int delta) {
        // Requires a recorded rest point and a current Y that differs from it; Intrinsics.areEqual
        // compares the boxed floats by value.
        return super.canAnimateToInitial(offset, delta) && this.initialY != null && !Intrinsics.areEqual(this.getHelper().getView().getY(), this.initialY);
    }

    @Override
    public final PropertyAnimator createAnimatorForReset(View view) {
        return Animations.forView(view).translationY(this.getTargetOffset());
    }

    public static void refreshInitialY(ViewOffsetBehavior behavior) {
        behavior.captureInitialY();
    }

    @Override
    public final boolean isReady() {
        // Captures the rest point first, so the behavior can become ready as soon as layout gives
        // the view a height.
        this.captureInitialY();
        return super.isReady() && this.initialY != null;
    }
}
