/*
 * Abstract swipe-to-dismiss strategy that holds no state; subclasses supply the thresholds,
 * margins, sizes and direction used for a CoordinatorLayout child, and answer whether a view may
 * be swiped and whether a gesture, velocity or offset should dismiss it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDismissCallback {
    public abstract boolean canSwipeDismissView(View view);

    public abstract int getDefaultThreshold();

    public abstract int getDragThreshold();

    public abstract int getEndMargin();

    public abstract float getFraction(int i);

    public abstract int getMaxDistance();

    public abstract int getMinFlingVelocity();

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getSwipeDirection(CoordinatorLayout coordinatorLayout);

    /**
     * Generic in the view type, so any View subclass can be passed without a cast.
     */
    public abstract <V extends View> int getViewSize(V view);

    public abstract boolean isDismissGesture(float f, float f2);

    public abstract boolean isDismissVelocity(float f);

    public abstract void applyOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract boolean shouldDismiss(View view, float f);
}
