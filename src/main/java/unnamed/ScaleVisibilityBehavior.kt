/*
 * Switches a view between shown and hidden by animating its scale and alpha together, and limits
 * swipes to directions that would change the current scale.
 */
package unnamed

import android.view.View

class ScaleVisibilityBehavior(kc: ScrollCoordinatorModel) :
    SwipeDetector(kc) {

    override fun show(view: View): PropertyAnimator {
        return Animations.animate(view).scale(1f).alpha(1f)
    }

    override fun hide(view: View): PropertyAnimator {
        return Animations.animate(view).scale(0f).alpha(0f)
    }

    override fun canSwipeLeft(x: Int, y: Int): Boolean {
        // Left swipes are allowed only while the view is not at full scale.
        return super.canSwipeLeft(x, y) && delegate.view.scaleX != 1f
    }

    override fun canSwipeRight(x: Int, y: Int): Boolean {
        // Right swipes are allowed only while the view is not fully scaled to zero.
        return super.canSwipeRight(x, y) && delegate.view.scaleX != 0f
    }

    companion object {

    }
}
