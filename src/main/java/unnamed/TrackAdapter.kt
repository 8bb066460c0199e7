/*
 * RecyclerView adapter whose items can be dragged, with the new order of FileRef roots written to
 * storage when a drag ends. It passes itself to SwipeSelectHelper, attaches that helper on attach,
 * and clears a holder's active state when the holder is recycled. When a holder is selected, its
 * position is kept in lastPosition. On release, that position is compared with the current one,
 * and if it changed, all FileRef roots are moved in the preferences store. Flipping the sorting
 * flag notifies items with "sorting_changed".
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TrackAdapter(
    @JvmField val host: LifecycleOwner,
    val dragEnabled: Boolean = false
) : MultiTypeAdapter(), SwipeTouchCallbacks {

    /** Kotlin's default-argument form for Java callers: bit 2 leaves dragEnabled at false. */
    constructor(host: LifecycleOwner, dragEnabled: Boolean, mask: Int, marker: Any?) : this(
        host,
        if ((mask and 2) != 0) false else dragEnabled
    )

    companion object {}

    private var sorting = false
    private var selectionListener: ViewHolderChangeListener? = null
    /**
     * -1 means no drag start has been recorded yet.
     */
    private var lastPosition: Int = -1
    val itemIds = ArrayMap<FileRef, Long>()
    val dragHelper = SwipeSelectHelper(this)

    fun isSorting() = sorting

    fun updateItems(steps: List<FileRef>) {
        post(
            LifecycleScopes.getLifecycleScope(host),
            steps,
            false
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        dragHelper.attachToRecyclerView(recyclerView)
    }

    fun setSelectionListener(listener: ViewHolderChangeListener?) {
        selectionListener = listener
    }

    /**
     * Only a real change notifies, so repeated calls with the same value do not rebind items.
     */
    fun setSorting(enabled: Boolean) {
        if (sorting != enabled) {
            sorting = enabled
            IntentUtilsKt.notifyAdapterItemChanged(this, "sorting_changed")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        dragHelper.unsetActive(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Detaching reports the holder as unselected to the listener without touching
        // lastPosition.
        selectionListener?.onViewHolderChanged(holder, false)
    }

    override fun getAdapter() = this

    /** A card may drop over any other card. */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onViewHolderSelected(holder: RecyclerView.ViewHolder, selected: Boolean) {
        selectionListener?.onViewHolderChanged(holder, selected)

        // A holder without a resolvable position ends the callback after the listener has already
        // been told.
        val position =
            ViewTagHelpers.getPosition(holder) ?: return

        if (selected) {
            lastPosition = position
            return
        }

        holder.itemViewType

        // Example: picked at 2 and released at 2 means no reorder; released at 5 rewrites the
        // stored order.
        if (lastPosition == position) {
            // No change in position, do nothing
            return
        }

        // Only FileRef items contribute, so other item types take no slot in the saved order,
        // which follows the current list order.
        val steps = mutableListOf<java.io.File>()
        for (item in items) {
            if (item is FileRef) {
                steps.add(item.root)
            }
        }

        val session = MmkvConfigStore.getStaticValue().preferences
        val currentSession = AppDirectories.INSTANCE.resolveRootDir()
        session.moveTo(currentSession, steps.iterator())
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // With dragEnabled only vertical moves are allowed; otherwise the START and END directions
        // are added as well.
        return if (dragEnabled) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.START or ItemTouchHelper.END
        }
    }

}
