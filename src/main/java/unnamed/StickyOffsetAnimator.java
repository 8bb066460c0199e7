/*
 * Captures the view's resting y once the view has a measured height. The capture is tried in the
 * constructor, again in a posted task, and again on every isReady call, but it is never
 * overwritten once set. Hiding animates translationY to getOffsetRange, while showing animates it
 * back to the captured y. shouldHide and shouldShow add position checks to the base rules so that
 * neither acts when the view already sits at its target.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Slides a view vertically out of sight and back to its captured y position.
 */
public final class StickyOffsetAnimator extends ScrollGuard {
    public final boolean anchorTop;
    /**
     * Null until captured; afterwards neither captureInitialY nor trySetInitialY replaces it.
     */
    public Float initialY;

    public StickyOffsetAnimator(TouchTrigger parent, boolean anchorTop) {
        super(parent);
        this.anchorTop = anchorTop;
        captureInitialY();
        if(this.initialY == null){
            // The posted task runs later from the view's message queue, when the view may have
            // been measured.
            parent.getView().post(() -> captureInitialYLater(this));
        }
    }

    public static void captureInitialYLater(StickyOffsetAnimator stickyOffsetAnimator) {
        stickyOffsetAnimator.captureInitialY();
    }

    @Override
    public ViewPropertyAnimator createShowAnimator(View view) {
        Float initialY = this.initialY;
        if(initialY != null) {
            return view.animate().translationY(initialY.floatValue());
        }

        // Throws IllegalStateException when a show is requested before any y is captured; the null
        // return is not reached.
        Intrinsics.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Example: a top-anchored view 56 px high gives -56, sliding it up by its own height. A
     * bottom-anchored view in an 800 px parent gives 800.
     */
    public final int getOffsetRange() {
        if (anchorTop) {
            return -getParent().getView().getHeight();
        }
        else {
            return ((View) getParent().getView().getParent()).getHeight();
        }
    }

    public final void captureInitialY() {
        // A measured height of 0 means the view is not laid out yet, so its y is not trusted.
        if(initialY == null&&getParent().getView().getMeasuredHeight() > 0) {
            float y = getParent().getView().getY();
            // A top-anchored view with a top margin is not captured while it still sits at y <= 0
            if (anchorTop) {
                ViewGroup.LayoutParams layoutParams = getParent().getView().getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    boolean b;
                    if (layoutParams != null) {
                        Integer topMargin = marginParams.topMargin;
                        if (topMargin != null) {
                            if ((topMargin > 0)&&(y <= 0)) {
                                b = true;
                            } else {
                                b = false;
                            }
                        } else {
                            b = false;
                        }
                    } else {
                        b = false;
                    }if (b) {
                        return;
                    }
                }
            }

            this.initialY = y;
        }
    }

    /**
     * Fills only an unset value, and returns whether it stored currentY.
     */
    public final boolean trySetInitialY(float currentY) {
        if (this.initialY == null) {
            this.initialY = currentY;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ViewPropertyAnimator createHideAnimator(View view) {
        return view.animate().translationY(this.getOffsetRange());
    }

    @Override
    public boolean shouldHide(int visibility, int thershold){
         // Requires a captured y and a current y that differs from it, in addition to the base
         // rule.
         boolean superCheck = super.shouldHide(visibility,thershold)
            && initialY != null
            && !Intrinsics.areEqual(getParent().getView().getY(), initialY);
        return superCheck;}

    @Override
    public boolean isReady() {
        // Retries the capture first, so readiness turns true once the view has been measured.
        captureInitialY();
        return super.isReady()&&initialY != null;
    }

    @Override
    public boolean shouldShow(int visibility, int thershold){
        // Requires the view's y to differ from the hidden offset, in addition to the base rule.
        boolean superCheck = super.shouldShow(visibility, thershold)
            &&getParent().getView().getY() != getOffsetRange();
        return superCheck;
    }}
