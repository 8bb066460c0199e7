/*
 * Drives a bar's visibility and opacity from pager-style callbacks. Scroll fractions for the page
 * equal to pageValue fade the bar. A fraction at or below zero hides it and routes to HiddenState.
 * Becoming visible restores full opacity and routes to ReadyState. Non-zero state changes
 * reposition the bar inside its bounds.
 */
package unnamed

import android.view.View

class FadeTransition : BaseBarFragment() {
    override fun onValueChanged(value: Any?, f: Float) {
        super.onValueChanged(value, f)
        if (value != pageValue) {
            return
        }

        val view = bar.view
        if (f <= 0) {
            view.visibility = View.INVISIBLE
            // Alpha goes back to 1 while hidden so the next reveal starts opaque.
            view.alpha = 1f
            Router.navigate(this, HiddenState::class.java)
            return
        }

        view.alpha = f
    }

    override fun onStateChanged(i: Int) {
        super.onStateChanged(i)
        if (i == 0) {
            return
        }
        updatePosition(i)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            bar.isBarReady()
            bar.view.alpha = 1f
            Router.navigate(this, ReadyState::class.java)
        }
    }

    override fun onCurrentChanged(value: Any?) {
        super.onCurrentChanged(value)
        if (value == 0) {
            bar.view.visibility = View.VISIBLE
            bar.updateLayout(pageValue)
            return
        }
        bar.view.visibility = View.INVISIBLE
    }

    // Places the bar inside its bounds according to the current position fraction.
    fun updatePosition(i: Int?) {
        val position = bar.position ?: return
        val rect = bar.barBounds ?: return
        val height = rect.height()
        if (height <= 0) {
            return
        }

        val view = bar.view
        if (bar.isBarReady()) {
            view.alpha = 1f
        }

        // Maps the position fraction onto the free vertical space. For example, top 100, height
        // 500, view 50 and position 0.5 give 100 + 450 × 0.5 = 325.
        val y = rect.top + (height - view.height) * position
        val mover = bar.mover
        mover.getMover().moveY(y)

        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    companion object

    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
        if (i != 0) {
            return
        }

        bar.updateLayout(pageValue)
    }
}
