/*
 * Scroll listener that forwards scroll deltas and, once scrolling settles, reports when the list
 * sits at an edge along the chosen axis.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollEdgeListener constructor(
    var listener: Listener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Null turns edge reporting off; true checks the vertical axis and false the horizontal one.
     */
    var verticalDirection: Boolean? = null
    var notifyWhenIdle: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val vertical = verticalDirection
        if (vertical != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (vertical) {
                // Returns early only while scrolling is still possible both ways, so onEdgeReached
                // fires at either end or when the content cannot scroll at all. Example: at the
                // top, canScrollVertically(-1) is false, so the edge is reported.
                if (recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) return
            } else {
                if (recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1)) return
            }
            listener?.onEdgeReached(vertical)
        }
    }

    interface Listener {
        fun onScrollBy(dx: Int, dy: Int) {}
        fun onEdgeReached(vertical: Boolean) {}
    }

    fun withVerticalDirection(): ScrollEdgeListener {
        verticalDirection = true
        return this
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // When notifyWhenIdle is set, only scrolls while the user drags are reported
        if (!notifyWhenIdle || recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
            listener?.onScrollBy(dx, dy)
    }
}
