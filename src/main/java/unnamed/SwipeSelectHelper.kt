/*
 * An ItemTouchHelper callback for drag-only reordering. Drop checks and drag flags are delegated
 * to SwipeTouchCallbacks, swipe flags are always 0, and onSwiped does nothing. A drag start
 * records the held holder and notifies the callbacks and listeners. clearView or unsetActive later
 * releases it. Long-press drag follows selecting, which nothing here sets to true.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeSelectHelper(private val callback: SwipeTouchCallbacks) : ItemTouchHelper.Callback() {
    /**
     * The helper is built around this callback at construction and only acts once
     * attachToRecyclerView gives it a RecyclerView; passing null detaches it.
     */
    val itemTouchHelper = ItemTouchHelper(this)
    private var selecting = false
    private var listener: StateListenerList? = null
    private var activeHolder: RecyclerView.ViewHolder? = null
    var actionState = 0
        private set

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onMove(
        rv: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Positions come from view tags, and a holder without one refuses the move.
        val sourcePos = ViewTagHelpers.getPosition(source) ?: return false
        val targetPos = ViewTagHelpers.getPosition(target) ?: return false
        return callback.canDropAt(rv, sourcePos, targetPos)
    }

    override fun canDropOver(
        rv: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return callback.canDropOver(rv, current, target)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Every state is recorded, but only a drag with a holder marks it active.
        this.actionState = actionState
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            activeHolder = viewHolder
            callback.onViewHolderSelected(viewHolder, true)
            listener?.onStateChanged(true)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView for any holder other than the active one changes nothing.
        if (activeHolder === viewHolder) {
            activeHolder = null
            actionState = 0
            callback.onViewHolderSelected(viewHolder, false)
            listener?.onStateChanged(false)
        }
    }

    override fun getMovementFlags(rv: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        // Drag directions come from the callbacks, and the swipe directions are 0.
        return makeMovementFlags(callback.getMovementFlags(rv, holder), 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return selecting
    }

    /**
     * This releases the active holder without notifying the listeners, calls onViewDetached, and
     * returns whether the holder was active.
     */
    fun unsetActive(holder: RecyclerView.ViewHolder): Boolean {
        if (activeHolder !== holder) {
            return false
        } else {
            activeHolder = null
            actionState = 0
            callback.onViewDetached(holder)
            return true
        }
    }

    fun createTouchListener(holder: RecyclerView.ViewHolder, view: View): AttachListener {
        // This is only allowed while long-press drag is off; otherwise it throws. The listener is
        // also stored as a tag under rootViewId.
        if (!isLongPressDragEnabled()) {
            val touchListener = AttachListener(this, holder)
            view.setOnTouchListener(touchListener)
            view.setTag(ViewIds6.rootViewId, touchListener)
            return touchListener
        }
        throw IllegalStateException("Check failed.")
    }

    fun addListener(changeListener: StateChangeListener) {
        // The listener list is created on the first add and reused for later ones.
        listener = (listener ?: StateListenerList().also { listener = it }).also { it.addItem(changeListener) }
    }

    fun attachToRecyclerView(rv: RecyclerView?) {
        itemTouchHelper.attachToRecyclerView(rv)
    }

    companion object
}
