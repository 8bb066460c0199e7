package core.writer.activity.common.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AccurateLinearLayoutManager constructor() : LinearLayoutManager(null) {

    /** Last measured height of each laid-out item, keyed by adapter position. */
    lateinit var itemHeights: MutableMap<Int, Int>

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        if (childCount <= 0) return 0
        return super.computeVerticalScrollRange(state)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount <= 0) return 0
        val firstChild = getChildAt(0) ?: return 0
        val adapterPosition = getPosition(firstChild)
        // Heights of all items above the first visible one, plus how far that one is scrolled out
        val sumItemHeight = (0 until adapterPosition).sumBy {
            itemHeights[it] ?: 0
        }
        // Unmeasured positions count as zero. Example: position 3 first, three 100px items above,
        // y = -40, gives 300 + 40 = 340.
        return -firstChild.y.toInt() + sumItemHeight
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        (0 until childCount).forEach {
            val child = getChildAt(it) ?: return@forEach
            // itemHeights must be assigned before the first layout, or this throws; a re-laid
            // position overwrites its old height.
            itemHeights[getPosition(child)] = child.height
        }
    }

}
