/*
 * Animates a view's layout height between a collapsed and an expanded value by writing each
 * animated float into the cached layout params and requesting layout. animateTo cancels any
 * running animation before starting a new one from the current height, and toggle picks the
 * direction from isCollapsed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public ViewGroup.LayoutParams layoutParams;
    public final int collapsedHeight;
    public final int expandedHeight;
    public final View view;

    public ViewHeightAnimator(View view, int expandedHeight) {
        // The collapsed height defaults to 0.
        this(view, expandedHeight, 0);
    }

    public ViewHeightAnimator(View view, int expandedHeight, int collapsedHeight) {
        this.view = view;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
    }

    public void setHeight(int height) {
        getLayoutParams().height = height;
        this.view.requestLayout();
    }

    public int getHeight() {
        return getLayoutParams().height;
    }

    public final ViewGroup.LayoutParams getLayoutParams() {
        // The params are fetched once and cached; if the view is later given new LayoutParams,
        // this keeps writing to the old object.
        if (this.layoutParams == null) {
            this.layoutParams = this.view.getLayoutParams();
        }
        return this.layoutParams;
    }

    public boolean isCollapsed() {
        // Returns true whenever the height is above collapsedHeight; for example, with
        // collapsedHeight 0 and height 300 it returns true, so toggle calls animateTo(false) and
        // animates down to 0.
        return getHeight() > this.collapsedHeight;
    }

    public ViewHeightAnimator toggle() {
        return animateTo(!isCollapsed());
    }

    public ViewHeightAnimator animateTo(boolean isExpand) {
        int newHeight;
        int currentHeight = getHeight();
        if (isExpand) {
            newHeight = this.expandedHeight;
        } else {
            newHeight = this.collapsedHeight;
        }
        // When the current height already equals the target, no animation starts and any running
        // animator is left untouched.
        if (currentHeight != newHeight) {
            if (this.animator != null) {
                this.animator.cancel();
                this.animator = null;
            }
            ValueAnimator animator = ValueAnimator.ofFloat((float) currentHeight, (float) newHeight);
            this.animator = animator;
            animator.addUpdateListener(this);
            this.animator.addListener(this);
            this.animator.start();
        }
        return this;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast truncates toward zero, so 149.7 becomes 149.
        setHeight((int) ((Float) animation.getAnimatedValue()).floatValue());
    }
}
